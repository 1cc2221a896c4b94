/*
 * Runs the phone map screen under Robolectric with native graphics on a 360×640 dp mdpi screen. It
 * starts a local API server, brings MapActivity up and waits for markers. It then prints each
 * marker's screen position, zooms in on the -Dsensor marker, taps it and prints the details panel
 * and the chart's measurement count. It writes the window to a PNG and destroys the activity.
 * Finally it starts a new MapActivity to show the camera that onStop stored and the new instance
 * restored.
 */
package launch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;
import android.widget.TextView;

import ch.coredump.watertemp.Fixtures;
import ch.coredump.watertemp.R;
import ch.coredump.watertemp.activities.map.MapActivity;
import ch.coredump.watertemp.rest.models.ApiSensor;

import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Converters;
import unnamed.Symbol;

/**
 * Runs the phone app's MapActivity on the API stand-in (-Ddata), prints the camera and the markers,
 * taps the marker of -Dsensor through the map view, prints the details panel, writes a screenshot
 * (-Dscreenshot), then stops and starts the activity again and prints the camera it reads back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PhoneStart {
    @Test
    public void run() throws Exception {
        HttpServer server = Launch.serveData();
        // setup() drives the activity through create, start and resume, so the map view's
        // lifecycle has started.
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class).setup();
        MapActivity activity = controller.get();
        // Markers exist only after the map style has loaded and the sensors were fetched, so this
        // waits up to 10000 ms for the first symbol.
        Fixtures.runUntil(() -> activity.symbolManager != null && !activity.symbolManager.symbols.isEmpty(), 10000);
        printCamera(activity);
        Symbol tapped = null;
        for (Symbol symbol : activity.symbolManager.symbols) {
            // symbol.data holds the sensor id that MapActivity.showData attached, so this looks up
            // the full ApiSensor for the marker.
            ApiSensor sensor = (ApiSensor) activity.mapData.entries.get(symbol.data);
            // Map coordinates are converted to screen pixels with the current camera, so the
            // printed positions change after the zoom below.
            PointF point = activity.map.getProjection().toScreenLocation(symbol.latLng);
            System.out.printf("Marker %s (%s) at %.0f,%.0f px%n", sensor.getDeviceName(), symbol.iconImage, point.x, point.y);
            // Device names are matched exactly; with duplicates the last marker found is tapped.
            if (sensor.getDeviceName().equals(System.getProperty("sensor"))) {
                tapped = symbol;
            }
        }
        if (tapped != null) {
            // As a user would, zoom in on the marker first, so that no neighbour covers it.
            activity.map.moveCamera(Converters.toCameraUpdate(new CameraPosition(tapped.latLng, 13, 0, 0, null)));
            System.out.print("Zoomed in: ");
            printCamera(activity);
            Fixtures.tap(activity, tapped);
            Fixtures.runUntil(() -> false, 2000);
            System.out.println("Details panel:");
            for (int id : new int[] {R.id.sensor_name, R.id.sensor_stats, R.id.sensor_sponsor}) {
                // Indents the continuation lines, such as the sponsor description after its name.
                System.out.println("  " + ((TextView) activity.findViewById(id)).getText().toString().replace("\n", "\n  "));
            }
            // A null measurement list, meaning the chart is empty, is printed as 0.
            System.out.println("  chart: " + (activity.sensorViewModel.getMeasurements().getValue() == null ? 0
                    : activity.sensorViewModel.getMeasurements().getValue().size()) + " measurements");
        } else {
            System.out.println("No marker for sensor " + System.getProperty("sensor"));
        }
        View root = activity.getWindow().getDecorView();
        // At mdpi one dp is one pixel, so the decor view is 360×640 px here; a view that has not
        // been laid out would have size 0 and createBitmap would throw.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        try (OutputStream out = new FileOutputStream(System.getProperty("screenshot", "target/phone.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + System.getProperty("screenshot", "target/phone.png"));

        // Stopping runs MapActivity.onStop, which writes the camera to the preferences that the
        // next instance reads.
        controller.pause().stop().destroy();
        MapActivity restarted = Robolectric.buildActivity(MapActivity.class).setup().get();
        // Only waits for the map object; the camera printed next is whatever the new instance has
        // applied by then.
        Fixtures.runUntil(() -> restarted.map != null, 10000);
        System.out.print("After a restart, ");
        printCamera(restarted);
        server.stop(0);
    }

    /**
     * Prints the target to five decimals and the zoom to two, for example "Camera at 47.36000,
     * 8.54000, zoom 13.00".
     */
    private static void printCamera(MapActivity activity) {
        CameraPosition camera = activity.map.getCameraPosition();
        System.out.printf("Camera at %.5f, %.5f, zoom %.2f%n", camera.target.getLatitude(), camera.target.getLongitude(), camera.zoom);
    }
}
