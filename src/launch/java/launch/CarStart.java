package launch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.car.app.OnDoneCallback;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.testing.SessionController;
import androidx.car.app.testing.TestCarContext;
import androidx.car.app.testing.TestScreenManager;
import androidx.lifecycle.Lifecycle;

import ch.coredump.watertemp.car.GfroerliCarAppService;

import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SponsorState;

/**
 * Runs the car app's session on the API stand-in (-Ddata) with the car at -Dposition ("lat,lon"),
 * as the car's host would: prints the allowed hosts and the list, opens the row of -Dsensor and
 * prints its detail screen once its sponsor has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class CarStart {
    @Test
    public void run() throws Exception {
        HttpServer server = Launch.serveData();
        String[] position = System.getProperty("position").split(",");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(position[0]));
        location.setLongitude(Double.parseDouble(position[1]));
        location.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);

        GfroerliCarAppService service = Robolectric.setupService(GfroerliCarAppService.class);
        System.out.println("Allowed hosts: " + service.createHostValidator().getAllowedHosts());
        TestCarContext carContext = TestCarContext.createCarContext(app);
        new SessionController(service.onCreateSession(), carContext, new Intent()).moveToState(Lifecycle.State.RESUMED);
        carContext.getLifecycleOwner().getRegistry().setCurrentState(Lifecycle.State.RESUMED);
        TestScreenManager screens = carContext.getCarService(TestScreenManager.class);
        Launch.runUntil(() -> !((ListTemplate) screens.getTop().onGetTemplate()).isLoading(), 10000);

        ListTemplate list = (ListTemplate) screens.getTop().onGetTemplate();
        System.out.println("List: " + list.getTitle());
        if (list.getSingleList().getNoItemsMessage() != null) {
            System.out.println("  " + list.getSingleList().getNoItemsMessage());
        }
        Row chosen = null;
        for (Object item : list.getSingleList().getItems()) {
            Row row = (Row) item;
            System.out.println("  " + row.getTitle() + (row.getTexts().isEmpty() ? "" : ": " + row.getTexts().get(0)));
            if (row.getTitle().toString().equals(System.getProperty("sensor"))) {
                chosen = row;
            }
        }
        if (chosen != null) {
            chosen.getOnClickDelegate().sendClick(new OnDoneCallback() {
            });
            SponsorState detail = (SponsorState) screens.getTop();
            Launch.runUntil(() -> detail.sponsor != null, 3000);
            PaneTemplate pane = (PaneTemplate) detail.onGetTemplate();
            System.out.println("Detail: " + pane.getTitle());
            List<Row> rows = pane.getPane().getRows();
            for (Row row : rows) {
                System.out.println("  " + row.getTitle() + ": " + row.getTexts().get(0));
            }
        } else {
            System.out.println("No row for sensor " + System.getProperty("sensor"));
        }
        server.stop(0);
    }
}
