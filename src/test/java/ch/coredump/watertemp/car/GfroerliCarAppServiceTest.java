package ch.coredump.watertemp.car;

import static ch.coredump.watertemp.Fixtures.await;
import static ch.coredump.watertemp.Fixtures.data;
import static ch.coredump.watertemp.Fixtures.measurement;
import static ch.coredump.watertemp.Fixtures.sensor;
import static ch.coredump.watertemp.Fixtures.serve;
import static ch.coredump.watertemp.Fixtures.sponsor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.car.app.OnDoneCallback;
import androidx.car.app.Screen;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.testing.TestScreenManager;
import androidx.lifecycle.Lifecycle;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SensorListScreen;
import unnamed.SponsorState;

@RunWith(RobolectricTestRunner.class)
public class GfroerliCarAppServiceTest {
    private HttpServer server;
    private TestCarContext carContext;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts the service's session at the given position and waits for the first list. */
    private SensorListScreen startAt(String json, double latitude, double longitude) throws Exception {
        server = serve(json);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
        carContext = TestCarContext.createCarContext(app);
        GfroerliCarAppService service = Robolectric.setupService(GfroerliCarAppService.class);
        new SessionController(service.onCreateSession(), carContext, new Intent()).moveToState(Lifecycle.State.RESUMED);
        carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.RESUMED);
        SensorListScreen screen = (SensorListScreen) carContext.getCarService(TestScreenManager.class).getTop();
        await(() -> !((ListTemplate) screen.onGetTemplate()).isLoading());
        return screen;
    }

    private static List<String> titles(Screen screen) {
        ItemList list = ((ListTemplate) screen.onGetTemplate()).getSingleList();
        List<String> titles = new ArrayList<>();
        for (Object row : list.getItems()) {
            titles.add(((Row) row).getTitle().toString());
        }
        return titles;
    }

    private static final String LAKES = data(
            sensor(1, "Far", 47.0, 9.0, null) + "," + sensor(2, "Near", 47.37, 8.54, 1),
            measurement(1, 12.5, "PT1H") + "," + measurement(2, 18.25, "PT2H"),
            sponsor(1, "Lake club", "partner"));

    @Test
    public void sessionListsSensorsNearestFirst() throws Exception {
        SensorListScreen screen = startAt(LAKES, 47.36, 8.55);
        assertEquals(List.of("Near", "Far"), titles(screen));
        ItemList list = ((ListTemplate) screen.onGetTemplate()).getSingleList();
        assertTrue(((Row) list.getItems().get(0)).getTexts().get(0).toString().startsWith("18.3 °C · 1."));
    }

    @Test
    public void rowOpensDetailThatShowsSponsorOnceItArrives() throws Exception {
        SensorListScreen screen = startAt(LAKES, 47.36, 8.55);
        ItemList list = ((ListTemplate) screen.onGetTemplate()).getSingleList();
        ((Row) list.getItems().get(0)).getOnClickDelegate().sendClick(new OnDoneCallback() {
        });
        SponsorState detail = (SponsorState) carContext.getCarService(TestScreenManager.class).getTop();
        await(() -> detail.sponsor != null);
        PaneTemplate template = (PaneTemplate) detail.onGetTemplate();
        assertEquals("Near", template.getTitle().toString());
        List<Row> rows = template.getPane().getRows();
        assertEquals("Sponsored by Lake club", rows.get(rows.size() - 1).getTitle().toString());
    }
}
