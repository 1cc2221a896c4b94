/*
 * Robolectric tests of the car app service: its host validator, and the list and detail screens of
 * a session started at a simulated position. In LAKES, Near lies about 1.3 km from the test
 * position 47.36, 8.55 and Far much further away; only Near has a sponsor. The tests serve JSON
 * from a temp file, start the session through Fixtures.startCarAt, and read the templates the
 * screens build, pumping the main looper until network results arrive.
 */
package ch.coredump.watertemp.car;

import static ch.coredump.watertemp.Fixtures.await;
import static ch.coredump.watertemp.Fixtures.data;
import static ch.coredump.watertemp.Fixtures.dataFile;
import static ch.coredump.watertemp.Fixtures.measurement;
import static ch.coredump.watertemp.Fixtures.sensor;
import static ch.coredump.watertemp.Fixtures.serve;
import static ch.coredump.watertemp.Fixtures.sponsor;
import static ch.coredump.watertemp.Fixtures.startCarAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import androidx.car.app.OnDoneCallback;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.testing.TestScreenManager;
import androidx.car.app.validation.HostValidator;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SensorDetailScreen;
import unnamed.SensorListScreen;

@RunWith(RobolectricTestRunner.class)
public class GfroerliCarAppServiceTest {
    private static final String LAKES = data(
            sensor(1, "Far", 47.0, 9.0, null) + "," + sensor(2, "Near", 47.37, 8.54, 1),
            measurement(1, 12.5, "PT1H") + "," + measurement(2, 18.25, "PT2H"),
            sponsor(1, "Lake club", "partner"));
    private HttpServer server;
    /**
     * Kept so tests can reach the TestScreenManager after a row is clicked.
     */
    private TestCarContext carContext;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts the service's session at the given position, as the car's host would. */
    private SensorListScreen startAt(double latitude, double longitude) {
        carContext = startCarAt(latitude, longitude);
        SensorListScreen screen = (SensorListScreen) carContext.getCarService(TestScreenManager.class).getTop();
        // Loading ends when the sensors arrive or the first load fails, so both paths return from
        // here.
        await(() -> !((ListTemplate) screen.onGetTemplate()).isLoading());
        return screen;
    }

    private static ItemList list(SensorListScreen screen) {
        return ((ListTemplate) screen.onGetTemplate()).getSingleList();
    }

    private static List<String> titles(SensorListScreen screen) {
        List<String> titles = new ArrayList<>();
        // Each item is cast to Row, since the list screen adds only rows.
        for (Object row : list(screen).getItems()) {
            titles.add(((Row) row).getTitle().toString());
        }
        return titles;
    }

    @Test
    public void hostValidatorTakesTheAllowlist() {
        HostValidator validator = Robolectric.setupService(GfroerliCarAppService.class).createHostValidator();
        // The allowlist is read from resources: each host package maps to its listed hashes, in
        // order.
        assertEquals(Map.of(
                "com.google.android.projection.gearhead", List.of(
                        "fdb00c43dbde8b51cb312aa81d3b5fa17713adb94b28f598d77f8eb89daceedf",
                        "70811a3eacfd2e83e18da9bfede52df16ce91f2e69a44d21f18ab66991130771",
                        "1975b2f17177bc89a5dff31f9e64a6cae281a53dc1d1d59b1d147fe1c82afa00"),
                "com.google.android.apps.automotive.templates.host", List.of(
                        "c241ffbc8e287c4e9a4ad19632ba1b1351ad361d5177b7d7b29859bd2b7fc631",
                        "dd66deaf312d8daec7adbe85a218ecc8c64f3b152f9b5998d5b29300c2623f61",
                        "50e603d333c6049a37bd751375d08f3bd0abebd33facd30bd17b64b89658b421")),
                validator.getAllowedHosts());
    }

    @Test
    public void hostValidatorRules() throws Exception {
        GfroerliCarAppService debuggable = Robolectric.setupService(GfroerliCarAppService.class);
        // With FLAG_DEBUGGABLE set, any host is allowed; the flag is cleared afterwards, so the
        // next check sees a release build.
        debuggable.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertSame(HostValidator.ALLOW_ALL_HOSTS_VALIDATOR, debuggable.createHostValidator());
        debuggable.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;

        // One entry without a comma voids the whole allowlist.
        Application app = RuntimeEnvironment.getApplication();
        Resources malformed = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public String[] getStringArray(int id) {
                // Every getStringArray call returns these entries, whatever resource id is asked
                // for.
                return new String[] {"ab, com.example.host", "cd"};
            }
        };
        GfroerliCarAppService service = new GfroerliCarAppService();
        // attachBaseContext is protected, so reflection is used to give the unstarted service a
        // custom base context.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        // getApplicationContext returns the wrapper itself, so lookups through the application
        // context also see the malformed resources.
        attach.invoke(service, new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public Resources getResources() {
                return malformed;
            }
        });
        assertNull(service.createHostValidator());
    }

    @Test
    public void sessionListsSensorsNearestFirst() throws Exception {
        server = serve(LAKES);
        // The car stands about 1.3 km from Near, at 47.37, 8.54, and much further from Far, at
        // 47.0, 9.0.
        SensorListScreen screen = startAt(47.36, 8.55);
        assertEquals(List.of("Near", "Far"), titles(screen));
        // %.1f rounds Near's 18.25 to 18.3, and its distance shows as 1.3 km.
        assertEquals("18.3 °C · 1.3 km", ((Row) list(screen).getItems().get(0)).getTexts().get(0).toString());
    }

    @Test
    public void rowOpensDetailThatShowsSponsorOnceItArrives() throws Exception {
        server = serve(LAKES);
        SensorListScreen screen = startAt(47.36, 8.55);
        ((Row) list(screen).getItems().get(0)).getOnClickDelegate().sendClick(new OnDoneCallback() {
        });
        // The click pushed the detail screen onto the stack.
        SensorDetailScreen detail = (SensorDetailScreen) carContext.getCarService(TestScreenManager.class).getTop();
        // The sponsor fetch is asynchronous, so the template is read only after the field is set.
        await(() -> detail.sponsor != null);
        PaneTemplate template = (PaneTemplate) detail.onGetTemplate();
        assertEquals("Near", template.getTitle().toString());
        List<Row> rows = template.getPane().getRows();
        // The sponsor row is added after the temperature and measurement-time rows, so it is last.
        assertEquals("Sponsored by Lake club", rows.get(rows.size() - 1).getTitle().toString());
        assertEquals("Keeps Lake club running", rows.get(rows.size() - 1).getTexts().get(0).toString());
    }

    @Test
    public void onlySensorsMeasuredWithinThreeDaysAreListed() throws Exception {
        // PT71H and PT73H fall on either side of 72 hours, and only the first sensor must be
        // listed.
        server = serve(data(sensor(1, "Fresh", 47.0, 8.0, null) + "," + sensor(2, "Stale", 47.0, 8.1, null),
                measurement(1, 10, "PT71H") + "," + measurement(2, 10, "PT73H"), ""));
        assertEquals(List.of("Fresh"), titles(startAt(47.0, 8.0)));
    }

    @Test
    public void refreshKeepsTheOrderAndPutsNewSensorsLast() throws Exception {
        server = serve(LAKES);
        SensorListScreen screen = startAt(47.36, 8.55);
        // Rewrites the served file: Near loses its sponsor, and New sits exactly at the car's
        // position, so a fresh sort would put it first.
        Files.writeString(dataFile, data(sensor(1, "Far", 47.0, 9.0, null) + "," + sensor(2, "Near", 47.37, 8.54, null)
                        + "," + sensor(3, "New", 47.36, 8.55, null),
                measurement(1, 12.5, "PT1H") + "," + measurement(2, 18.25, "PT2H") + "," + measurement(3, 15, "PT1H"), ""));
        // Advances the looper clock by the 60-second refresh delay the list screen posts on
        // create.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        await(() -> list(screen).getItems().size() == 3);
        // New is nearest but listed last: the kept order holds the earlier sensors, and new ones
        // follow it.
        assertEquals(List.of("Near", "Far", "New"), titles(screen));
    }

    @Test
    public void failedFirstLoadSaysSo() throws Exception {
        server = serve(LAKES);
        // A stopped server makes the first load fail, which ends loading with the failure message.
        server.stop(0);
        SensorListScreen screen = startAt(47.36, 8.55);
        assertEquals("The sensors could not be loaded", list(screen).getNoItemsMessage().toString());
    }
}
