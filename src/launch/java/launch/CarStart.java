/*
 * Runs the car app headless and prints what a driver would see. It starts a local API server and
 * prints the hosts the car app service allows. It then starts a car session at the position given
 * in -Dposition and reads the screen stack through TestScreenManager. It waits for the sensor
 * list, prints each row, clicks the row named by -Dsensor and prints the detail pane once that
 * screen holds a sponsor.
 */
package launch;

import androidx.car.app.OnDoneCallback;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.testing.TestScreenManager;

import ch.coredump.watertemp.Fixtures;
import ch.coredump.watertemp.car.GfroerliCarAppService;

import com.sun.net.httpserver.HttpServer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.SensorDetailScreen;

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
        // A fresh service is built here only to read its host validator; the session below does
        // not use it.
        System.out.println("Allowed hosts: " + Robolectric.setupService(GfroerliCarAppService.class).createHostValidator().getAllowedHosts());
        // -Dposition must be "lat,lon" with both parts parseable as doubles, for example
        // "47.36,8.54"; a missing comma makes position[1] throw.
        TestScreenManager screens = Fixtures.startCarAt(Double.parseDouble(position[0]), Double.parseDouble(position[1]))
                .getCarService(TestScreenManager.class);
        // The top screen is read on each poll, so the list only counts as ready once it stops
        // reporting loading; this gives up after 10000 ms.
        Fixtures.runUntil(() -> !((ListTemplate) screens.getTop().onGetTemplate()).isLoading(), 10000);

        ListTemplate list = (ListTemplate) screens.getTop().onGetTemplate();
        System.out.println("List: " + list.getTitle());
        // A list with no rows carries a message in place of items, which is printed before the
        // (empty) loop.
        if (list.getSingleList().getNoItemsMessage() != null) {
            System.out.println("  " + list.getSingleList().getNoItemsMessage());
        }
        Row chosen = null;
        for (Object item : list.getSingleList().getItems()) {
            Row row = (Row) item;
            // Only the first text line of a row is shown; rows without texts print the title
            // alone.
            System.out.println("  " + row.getTitle() + (row.getTexts().isEmpty() ? "" : ": " + row.getTexts().get(0)));
            // Titles are matched exactly as strings; when two rows share the title, the later row
            // wins.
            if (row.getTitle().toString().equals(System.getProperty("sensor"))) {
                chosen = row;
            }
        }
        if (chosen != null) {
            // The cast two lines down relies on this click having already pushed the detail screen
            // onto the stack.
            chosen.getOnClickDelegate().sendClick(new OnDoneCallback() {
            });
            SensorDetailScreen detail = (SensorDetailScreen) screens.getTop();
            // The pane is built only once the screen's sponsor field is filled, waiting up to 3000
            // ms.
            Fixtures.runUntil(() -> detail.sponsor != null, 3000);
            PaneTemplate pane = (PaneTemplate) detail.onGetTemplate();
            System.out.println("Detail: " + pane.getTitle());
            List<Row> rows = pane.getPane().getRows();
            for (Row row : rows) {
                System.out.println("  " + row.getTitle() + ": " + row.getTexts().get(0));
            }
        } else {
            System.out.println("No row for sensor " + System.getProperty("sensor"));
        }
        // A delay of 0 closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
