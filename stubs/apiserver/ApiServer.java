// Stand-in for the sensors' REST API server, which can't be had here: a small HTTP server on
// 127.0.0.1 that answers each call of the app's ApiService by computing it from a JSON data file.
//
// The data file holds "sensors" (id, device_name, latitude, longitude, sponsor_id), "sponsors" (id,
// name, description, logo_url, sponsor_type) and "measurements" (sensor_id, temperature, at). A
// measurement's "at" is an ISO 8601 date-time with offset, or a duration before now such as "PT2H".
// The file is read again for each call, so a change to it shows in the next answer.
//
// Start: java -cp <class path> apiserver.ApiServer DATA.json [PORT]
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Pattern PATH = Pattern.compile("/sensors(?:/(\\d+)(/sponsor|/measurements)?)?/?");

    private final Path dataFile;
    private JsonObject data;

    private ApiServer(Path dataFile) {
        this.dataFile = dataFile;
    }

    /** Serves the data file on 127.0.0.1 at the port (0 picks a free one) until stopped. */
    public static HttpServer start(Path dataFile, int port) throws IOException {
        ApiServer api = new ApiServer(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", api::handle);
        server.start();
        return server;
    }

    public static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("API stand-in serving " + args[0] + " at " + url(server));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        Matcher path = PATH.matcher(exchange.getRequestURI().getPath());
        JsonElement body;
        int status = 200;
        try {
            if (!"GET".equals(exchange.getRequestMethod()) || !path.matches()) {
                throw new NotFound("Not found");
            }
            if (path.group(1) == null) {
                body = sensorList();
            } else {
                JsonObject sensor = find("sensors", Integer.parseInt(path.group(1)), "Sensor");
                if (path.group(2) == null) {
                    body = details(sensor);
                } else if (path.group(2).equals("/sponsor")) {
                    if (!sensor.has("sponsor_id") || sensor.get("sponsor_id").isJsonNull()) {
                        throw new NotFound("Sensor " + sensor.get("id") + " has no sponsor");
                    }
                    body = find("sponsors", sensor.get("sponsor_id").getAsInt(), "Sponsor");
                } else {
                    body = measurements(sensor, exchange.getRequestURI().getQuery());
                }
            }
        } catch (NotFound e) {
            status = 404;
            JsonObject error = new JsonObject();
            error.addProperty("message", e.getMessage());
            body = error;
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonArray list(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    private JsonObject find(String list, int id, String what) throws NotFound {
        for (JsonElement item : list(list)) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        throw new NotFound(what + " " + id + " not found");
    }

    /** The sensor's measurements, oldest first. */
    private List<JsonObject> readings(JsonObject sensor) {
        List<JsonObject> readings = new ArrayList<>();
        for (JsonElement item : list("measurements")) {
            JsonObject measurement = item.getAsJsonObject();
            if (measurement.get("sensor_id").getAsInt() == sensor.get("id").getAsInt()) {
                JsonObject reading = new JsonObject();
                reading.addProperty("timestamp", time(measurement.get("at").getAsString()).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
                reading.add("temperature", measurement.get("temperature"));
                readings.add(reading);
            }
        }
        readings.sort(Comparator.comparing(reading -> OffsetDateTime.parse(reading.get("timestamp").getAsString())));
        return readings;
    }

    private static OffsetDateTime time(String at) {
        return at.startsWith("P") ? OffsetDateTime.now().minus(Duration.parse(at)) : OffsetDateTime.parse(at);
    }

    private JsonObject sensorJson(JsonObject sensor) {
        JsonObject json = new JsonObject();
        for (String field : new String[] {"id", "device_name", "latitude", "longitude"}) {
            json.add(field, sensor.has(field) ? sensor.get(field) : JsonNull.INSTANCE);
        }
        return json;
    }

    private JsonArray sensorList() {
        JsonArray sensors = new JsonArray();
        for (JsonElement item : list("sensors")) {
            JsonObject json = sensorJson(item.getAsJsonObject());
            List<JsonObject> readings = readings(item.getAsJsonObject());
            JsonObject latest = readings.isEmpty() ? null : readings.get(readings.size() - 1);
            json.add("latest_temperature", latest == null ? JsonNull.INSTANCE : latest.get("temperature"));
            json.add("latest_measurement_at", latest == null ? JsonNull.INSTANCE : latest.get("timestamp"));
            sensors.add(json);
        }
        return sensors;
    }

    /** The sensor with the minimum, maximum and average of all its measurements, null without any. */
    private JsonObject details(JsonObject sensor) {
        JsonObject json = sensorJson(sensor);
        List<JsonObject> readings = readings(sensor);
        double min = Double.MAX_VALUE, max = -Double.MAX_VALUE, sum = 0;
        for (JsonObject reading : readings) {
            double temperature = reading.get("temperature").getAsDouble();
            min = Math.min(min, temperature);
            max = Math.max(max, temperature);
            sum += temperature;
        }
        boolean any = !readings.isEmpty();
        json.add("minimum_temperature", any ? new JsonPrimitive(min) : JsonNull.INSTANCE);
        json.add("maximum_temperature", any ? new JsonPrimitive(max) : JsonNull.INSTANCE);
        json.add("average_temperature", any ? new JsonPrimitive(sum / readings.size()) : JsonNull.INSTANCE);
        return json;
    }

    /** The measurements at or after the query's "since" (ISO 8601), all without it. */
    private JsonArray measurements(JsonObject sensor, String query) {
        OffsetDateTime since = null;
        if (query != null) {
            for (String parameter : query.split("&")) {
                if (parameter.startsWith("since=")) {
                    since = OffsetDateTime.parse(parameter.substring("since=".length()));
                }
            }
        }
        JsonArray result = new JsonArray();
        for (JsonObject reading : readings(sensor)) {
            if (since == null || !OffsetDateTime.parse(reading.get("timestamp").getAsString()).isBefore(since)) {
                result.add(reading);
            }
        }
        return result;
    }

    private static final class NotFound extends Exception {
        NotFound(String message) {
            super(message);
        }
    }
}
