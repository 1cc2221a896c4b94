/*
 * Runs ApiService against a local HTTP server that Fixtures.serve starts before each test; it is
 * stopped after each test. The tests check how the JSON answers become model objects. Sensor 1 has
 * two readings, 16 and 20, one day apart; sensor 2 has none and no sponsor id. Error answers are
 * turned into ApiError values by ErrorMapper.parse.
 */
package unnamed;

import static ch.coredump.watertemp.Fixtures.data;
import static ch.coredump.watertemp.Fixtures.measurement;
import static ch.coredump.watertemp.Fixtures.sensor;
import static ch.coredump.watertemp.Fixtures.serve;
import static ch.coredump.watertemp.Fixtures.sponsor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ch.coredump.watertemp.rest.models.ApiError;
import ch.coredump.watertemp.rest.models.ApiSensor;
import ch.coredump.watertemp.rest.models.ApiSensorDetails;
import ch.coredump.watertemp.rest.models.ApiSponsor;
import ch.coredump.watertemp.rest.models.SponsorType;

import com.sun.net.httpserver.HttpServer;

import java.time.Instant;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private HttpServer server;
    private ApiService api;

    @Before
    public void start() throws Exception {
        server = serve(data(sensor(1, "Lake", 47.0, 8.0, 4) + "," + sensor(2, "River", 46.0, 7.0, null),
                measurement(1, 16, "2026-01-01T10:00:00+01:00") + "," + measurement(1, 20, "2026-01-02T10:00:00+01:00"),
                sponsor(4, "Club", "sponsor")));
        api = ApiService.create();
    }

    @After
    public void stop() {
        // stop(0) closes the server at once instead of waiting for open exchanges, so the next
        // test's server starts clean.
        server.stop(0);
    }

    @Test
    public void readsSensorsDetailsAndSponsorFromTheServer() throws Exception {
        List<ApiSensor> sensors = api.fetch().execute().body();
        assertEquals(2, sensors.size());
        assertEquals("Lake", sensors.get(0).getDeviceName());
        // The later of the two readings (2 January) is the latest, so 20 wins over 16.
        assertEquals(20f, sensors.get(0).getLatestTemperature(), 0);
        // 10:00 at +01:00 is 09:00 UTC, so the parsed time must keep its offset for toInstant to
        // match.
        assertEquals(Instant.parse("2026-01-02T09:00:00Z"), sensors.get(0).getLatestMeasurementAt().toInstant());
        assertNull(sensors.get(1).getLatestMeasurementAt());
        // 16 and 20 give minimum 16, maximum 20 and average (16 + 20) / 2 = 18.
        assertEquals(new ApiSensorDetails(16f, 20f, 18f), api.fetchDetails(1).execute().body());
        // The 2 January reading is 09:00Z, at or after the since time; the 1 January reading is
        // before it and is left out, so one remains.
        assertEquals(1, api.fetchMeasurements(1, "2026-01-02T00:00:00Z").execute().body().size());
        ApiSponsor sponsor = api.fetchSponsor(1).execute().body();
        assertEquals(new ApiSponsor("Club", "Keeps Club running", null, SponsorType.Sponsor.INSTANCE), sponsor);
    }

    @Test
    public void errorResponseBecomesApiError() throws Exception {
        Response<ApiSponsor> response = api.fetchSponsor(2).execute();
        // Sensor 2 exists but has no sponsor, and sensor 9 does not exist. Both answer 404, and
        // the message is taken from the error body.
        assertEquals(new ApiError(404, "Sensor 2 has no sponsor"), ErrorMapper.parse(response));
        assertEquals(new ApiError(404, "Sensor 9 not found"), ErrorMapper.parse(api.fetchDetails(9).execute()));
    }
}
