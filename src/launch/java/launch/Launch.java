package launch;

import apiserver.ApiServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** What the launchers share: the API stand-in on the data file, and running the main looper. */
final class Launch {
    private Launch() {
    }

    /** Starts the API stand-in on the file named by -Ddata and points the app's API setting at it. */
    static HttpServer serveData() throws IOException {
        HttpServer server = ApiServer.start(Paths.get(System.getProperty("data")), 0);
        System.setProperty("watertemp.api.url", ApiServer.url(server));
        System.out.println("API stand-in on " + System.getProperty("data") + " at " + ApiServer.url(server));
        return server;
    }

    /** Runs the main looper until the condition holds or the time is up; says whether it holds. */
    static boolean runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
