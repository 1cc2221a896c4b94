/*
 * Robolectric tests of MapActivity against a local API server. They cover camera persistence
 * across restarts, the default camera, marker icons and the location component, a failed sensor
 * fetch, and the details panel after a marker is tapped. Every test serves its data before
 * building the activity, so the app's API URL points at this server, and the server is stopped
 * after each test.
 */
package ch.coredump.watertemp.activities.map;

import static ch.coredump.watertemp.Fixtures.await;
import static ch.coredump.watertemp.Fixtures.data;
import static ch.coredump.watertemp.Fixtures.measurement;
import static ch.coredump.watertemp.Fixtures.sensor;
import static ch.coredump.watertemp.Fixtures.serve;
import static ch.coredump.watertemp.Fixtures.sponsor;
import static ch.coredump.watertemp.Fixtures.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import ch.coredump.watertemp.R;

import com.github.mikephil.charting.charts.LineChart;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.Converters;
import unnamed.Symbol;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    /**
     * Sensor 1 has two readings, 17.0 and 19.0, and a sponsor, so its stats are min 17.0, max
     * 19.0, avg 18.0. Sensor 2's only reading is tagged P10D, and the tests expect it to show as
     * Inactive.
     */
    private static final String LAKES = data(
            sensor(1, "Zurich", 47.37, 8.54, 1) + "," + sensor(2, "Lugano", 46.0, 8.95, null),
            measurement(1, 17.0, "PT30H") + "," + measurement(1, 19.0, "PT2H") + "," + measurement(2, 21.0, "P10D"),
            sponsor(1, "Lake club", "partner"));
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            // Delay 0 closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    private static MapActivity start() {
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        // The symbol manager exists only after the map and its style have loaded asynchronously,
        // so tests wait for it before touching markers.
        await(() -> activity.symbolManager != null);
        return activity;
    }

    private static Symbol symbolOf(MapActivity activity, int sensorId) {
        for (Symbol symbol : activity.symbolManager.symbols) {
            // sensorId is boxed to Integer, so this matches only when the symbol's data is an
            // Integer of that value.
            if (symbol.data.equals(sensorId)) {
                return symbol;
            }
        }
        throw new AssertionError("No symbol for sensor " + sensorId);
    }

    private static String text(MapActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cameraStoredOnStopIsWhereTheNextStartOpens() throws Exception {
        server = serve(LAKES);
        ActivityController<MapActivity> first = Robolectric.buildActivity(MapActivity.class).setup();
        await(() -> first.get().symbolManager != null);
        // moveCamera applies the position at once, with no animation, so it is final before the
        // activity stops.
        first.get().map.moveCamera(Converters.toCameraUpdate(new CameraPosition(new LatLng(46.0, 8.95), 11.5, 0, 0, null)));
        // Runs the first activity through stop and destroy, where the camera is expected to be
        // stored for the next start.
        first.pause().stop().destroy();

        // A delta of 0 means the camera must be stored and restored exactly.
        CameraPosition restored = start().map.getCameraPosition();
        assertEquals(46.0, restored.target.getLatitude(), 0);
        assertEquals(8.95, restored.target.getLongitude(), 0);
        assertEquals(11.5, restored.zoom, 0);
    }

    @Test
    public void withoutStoredCameraTheMapFitsSwitzerland() throws Exception {
        server = serve(LAKES);
        CameraPosition camera = start().map.getCameraPosition();
        // The expected centre of the fitted view; the 0.01 degree delta allows for rounding in the
        // fit.
        assertEquals(46.82, camera.target.getLatitude(), 0.01);
        assertEquals(8.22, camera.target.getLongitude(), 0.01);
    }

    @Test
    public void sensorsBecomeMarkersWithTheirIcons() throws Exception {
        server = serve(LAKES);
        MapActivity activity = start();
        await(() -> activity.symbolManager.symbols.size() == 2);
        assertEquals("Active", symbolOf(activity, 1).iconImage);
        assertEquals("Inactive", symbolOf(activity, 2).iconImage);
        assertNotNull(activity.map.getStyle().getImage("Active"));
        // No location permission is granted yet, so the component stays off.
        assertFalse(activity.map.getLocationComponent().isLocationComponentEnabled());

        // Coarse permission alone is enough: a fresh activity started after the grant enables the
        // component.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(start().map.getLocationComponent().isLocationComponentEnabled());
    }

    @Test
    public void failedSensorFetchLeavesTheMapEmpty() throws Exception {
        server = serve(LAKES);
        // Stopping the server right away makes the first sensor request fail.
        server.stop(0);
        MapActivity activity = start();
        // Waits for the log line, because a failure leaves the map data and symbols as they were.
        await(() -> ShadowLog.getLogsForTag("MapActivity").stream().anyMatch(log -> log.msg.startsWith("Fetching sensors failed")));
        assertTrue(activity.mapData.entries.isEmpty());
        assertTrue(activity.symbolManager.symbols.isEmpty());
    }

    @Test
    public void tappedSensorWithoutTemperaturesShowsNoStats() throws Exception {
        // A single sensor with empty measurement and sponsor arrays.
        server = serve(data(sensor(3, "Quiet", 47.0, 8.0, null), "", ""));
        MapActivity activity = start();
        await(() -> activity.symbolManager.symbols.size() == 1);
        tap(activity, symbolOf(activity, 3));
        await(() -> activity.sensorViewModel.getMeasurements().getValue() != null);
        // One more looper pass lets the views catch up after the measurements reach the view
        // model.
        ShadowLooper.idleMainLooper();
        assertEquals("Quiet", text(activity, R.id.sensor_name));
        // With no measurements no stats exist, and the stats and sponsor views show empty text.
        assertNull(activity.sensorViewModel.getSensor().getValue().getStats());
        assertEquals("", text(activity, R.id.sensor_stats));
        assertEquals("", text(activity, R.id.sensor_sponsor));
    }

    @Test
    public void tappedMarkerShowsDetailsSponsorAndChart() throws Exception {
        server = serve(LAKES);
        MapActivity activity = start();
        await(() -> activity.symbolManager.symbols.size() == 2);
        tap(activity, symbolOf(activity, 1));
        LineChart chart = activity.findViewById(R.id.chart);
        // The chart, sponsor and stats come from three separate responses, so the test waits for
        // all of them.
        await(() -> chart.getData() != null && !text(activity, R.id.sensor_sponsor).isEmpty()
                && !text(activity, R.id.sensor_stats).isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.details).getVisibility());
        assertEquals("Zurich", text(activity, R.id.sensor_name));
        // Only sensor 1's readings count: min 17.0, max 19.0, and (17.0 + 19.0) / 2 = 18.0.
        assertEquals("Min 17.0 °C · Max 19.0 °C · Avg 18.0 °C", text(activity, R.id.sensor_stats));
        assertTrue(text(activity, R.id.sensor_sponsor).startsWith("Sponsored by Lake club"));
        // One chart entry per measurement of sensor 1.
        assertEquals(2, chart.getData().getDataSet().getEntries().size());
        assertEquals("Temperature (°C)", chart.getData().getDataSet().getLabel());
        assertEquals(activity.getColor(R.color.chart_line), chart.getData().getDataSet().getColor());
    }
}
