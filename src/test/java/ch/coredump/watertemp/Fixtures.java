package ch.coredump.watertemp;

import static org.junit.Assert.fail;

import apiserver.ApiServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Starts the API stand-in on a data file made from the given JSON, and waits on the main looper. */
public final class Fixtures {
    private Fixtures() {
    }

    /** Sensor JSON with a position; sponsorId may be null. */
    public static String sensor(int id, String name, double latitude, double longitude, Integer sponsorId) {
        return String.format(java.util.Locale.US,
                "{\"id\":%d,\"device_name\":\"%s\",\"latitude\":%f,\"longitude\":%f,\"sponsor_id\":%s}",
                id, name, latitude, longitude, sponsorId);
    }

    public static String measurement(int sensorId, double temperature, String at) {
        return String.format(java.util.Locale.US, "{\"sensor_id\":%d,\"temperature\":%f,\"at\":\"%s\"}", sensorId, temperature, at);
    }

    public static String sponsor(int id, String name, String type) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"description\":\"Keeps " + name + " running\",\"logo_url\":null,\"sponsor_type\":\"" + type + "\"}";
    }

    public static String data(String sensors, String measurements, String sponsors) {
        return "{\"sensors\":[" + sensors + "],\"measurements\":[" + measurements + "],\"sponsors\":[" + sponsors + "]}";
    }

    /** The data file of the last serve call; the stand-in reads it again for each call. */
    public static Path dataFile;

    /** Serves the data and points the app's API setting at it. */
    public static HttpServer serve(String json) throws IOException {
        dataFile = Files.createTempFile("api", ".json");
        Files.writeString(dataFile, json);
        HttpServer server = ApiServer.start(dataFile, 0);
        System.setProperty("watertemp.api.url", ApiServer.url(server));
        return server;
    }

    /** Runs the main looper until the condition holds, for at most 10 seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
