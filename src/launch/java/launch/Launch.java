/*
 * Holds the setup that both launchers share: serving the data file over HTTP before the app runs.
 */
package launch;

import apiserver.ApiServer;

import ch.coredump.watertemp.Fixtures;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;

/** What the launchers share: the API stand-in on the data file. */
final class Launch {
    private Launch() {
    }

    /** Starts the API stand-in on the file named by -Ddata and points the app's API setting at it. */
    static HttpServer serveData() throws IOException {
        // The path comes from the -Ddata system property, so the launcher must be run with it set.
        HttpServer server = Fixtures.serve(Paths.get(System.getProperty("data")));
        System.out.println("API stand-in on " + System.getProperty("data") + " at " + ApiServer.url(server));
        return server;
    }
}
