/*
 * Test helpers shared by the map tests and the car tests. The JSON builders produce sensors,
 * measurements and sponsors, which data() wraps into one document. serve() writes that document to
 * a temp file, starts ApiServer on a free port and points the app at the server through a system
 * property. runUntil and await pump Robolectric's main looper, so queued callbacks and posted
 * runnables run while the test thread waits. startCarAt grants location permission, feeds a GPS
 * fix and runs the car session to RESUMED; tap sends a down and an up at a symbol's projected
 * screen point.
 */
package ch.coredump.watertemp;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestCarContext;
import androidx.lifecycle.Lifecycle;

import apiserver.ApiServer;

import ch.coredump.watertemp.activities.map.MapActivity;
import ch.coredump.watertemp.car.GfroerliCarAppService;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Symbol;

/**
 * What the tests and the launchers share: the API stand-in on a data file, the main looper run until
 * a condition holds, the car session at a position and a tap on a map marker.
 */
public final class Fixtures {
    private Fixtures() {
    }

    /** Sensor JSON with a position; sponsorId may be null. */
    public static String sensor(int id, String name, double latitude, double longitude, Integer sponsorId) {
        // The name is not escaped, so it must not contain quotes; %f prints six decimals (47.37
        // becomes 47.370000), and a null sponsorId prints as the JSON literal null.
        return String.format(java.util.Locale.US,
                "{\"id\":%d,\"device_name\":\"%s\",\"latitude\":%f,\"longitude\":%f,\"sponsor_id\":%s}",
                id, name, latitude, longitude, sponsorId);
    }

    /**
     * at is copied verbatim as a JSON string; the tests pass ISO-8601 durations such as PT2H.
     */
    public static String measurement(int sensorId, double temperature, String at) {
        return String.format(java.util.Locale.US, "{\"sensor_id\":%d,\"temperature\":%f,\"at\":\"%s\"}", sensorId, temperature, at);
    }

    public static String sponsor(int id, String name, String type) {
        // The description is always Keeps <name> running, which the car test checks.
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"description\":\"Keeps " + name + " running\",\"logo_url\":null,\"sponsor_type\":\"" + type + "\"}";
    }

    public static String data(String sensors, String measurements, String sponsors) {
        // Each argument is a comma-joined list of fragments placed inside an array; an empty
        // string gives an empty array.
        return "{\"sensors\":[" + sensors + "],\"measurements\":[" + measurements + "],\"sponsors\":[" + sponsors + "]}";
    }

    /** The data file of the last serve call; the stand-in reads it again for each call. */
    public static Path dataFile;

    /** Serves the data and points the app's API setting at it. */
    public static HttpServer serve(String json) throws IOException {
        // Kept in dataFile so a test can rewrite the file and have the next request see the new
        // data.
        dataFile = Files.createTempFile("api", ".json");
        Files.writeString(dataFile, json);
        return serve(dataFile);
    }

    /** Serves the data file and points the app's API setting at it. */
    public static HttpServer serve(Path file) throws IOException {
        // Port 0 lets the system pick a free port; the real URL is read back from the started
        // server.
        HttpServer server = ApiServer.start(file, 0);
        // The app reads this property for its API URL, so serve is called before any activity or
        // session is started.
        System.setProperty("watertemp.api.url", ApiServer.url(server));
        return server;
    }

    /** Runs the main looper until the condition holds, for at most 10 seconds. */
    public static void await(BooleanSupplier condition) {
        if (!runUntil(condition, 10000)) {
            fail("Timed out waiting");
        }
    }

    /** Runs the main looper until the condition holds or the time is up; says whether it holds. */
    public static boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the tasks that are due on the main looper; the sleep gives the server and HTTP
            // threads time to deliver responses that get posted back.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checked once more after the loop, so the result reflects the final state even if time
        // ran out between checks.
        return condition.getAsBoolean();
    }

    /** Puts the car at the position and runs the car app's session to RESUMED, as the car's host would. */
    public static TestCarContext startCarAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location permission lets the list screen request the last known position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        // The shadow LocationManager reports this fix as its location.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        TestCarContext carContext = TestCarContext.createCarContext(app);
        GfroerliCarAppService service = Robolectric.setupService(GfroerliCarAppService.class);
        // Moving the session to RESUMED puts its first screen on the TestScreenManager's stack,
        // which the car tests read.
        new SessionController(service.onCreateSession(), carContext, new Intent()).moveToState(Lifecycle.State.RESUMED);
        carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.RESUMED);
        return carContext;
    }

    /** Taps the symbol's marker through the map view, as a finger would. */
    public static void tap(MapActivity activity, Symbol symbol) {
        // Projects the LatLng through the current camera, so the touch lands on the marker
        // wherever the map has been moved.
        PointF point = activity.map.getProjection().toScreenLocation(symbol.latLng);
        View mapView = activity.symbolManager.mapView;
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the gesture reads as a tap rather than a long press.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point.x, point.y, 0));
    }
}
