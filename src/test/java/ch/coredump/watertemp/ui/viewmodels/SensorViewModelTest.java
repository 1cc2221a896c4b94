/*
 * Walks one SensorViewModel through its updates in different orders and checks what its sensor and
 * measurements hold after each. Measurements, details and sponsor that arrive before any sensor is
 * set are dropped. Details set the stats only when all three temperatures are present. Setting a
 * new sensor clears the measurements of the previous one.
 */
package ch.coredump.watertemp.ui.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ch.coredump.watertemp.rest.models.ApiSensorDetails;
import ch.coredump.watertemp.rest.models.ApiSponsor;
import ch.coredump.watertemp.rest.models.SponsorType;

import java.time.ZonedDateTime;
import java.util.List;

import org.junit.Test;

public class SensorViewModelTest {
    private static final ApiSponsor SPONSOR = new ApiSponsor("Club", "Swims", null, SponsorType.Partner.INSTANCE);
    /**
     * The timestamp plays no part; the list is only compared back whole with equals.
     */
    private static final List<Measurement> READINGS = List.of(new Measurement(ZonedDateTime.now(), 18f));

    @Test
    public void updatesApplyOnlyToASensorAndWholeStats() {
        SensorViewModel model = new SensorViewModel();
        // Without a sensor, measurements, details and sponsor are ignored.
        model.setMeasurements(READINGS);
        model.addDetails(new ApiSensorDetails(10f, 20f, 15f));
        model.addSponsor(SPONSOR);
        assertNull(model.getSensor().getValue());
        assertNull(model.getMeasurements().getValue());

        model.setSensor(new Sensor(1, "Lake", 18f, null, null));
        model.setMeasurements(READINGS);
        // Details lacking one temperature leave the stats unset.
        model.addDetails(new ApiSensorDetails(10f, null, 15f));
        assertNull(model.getSensor().getValue().getStats());
        model.addDetails(new ApiSensorDetails(10f, 20f, 15f));
        model.addSponsor(SPONSOR);
        // The three details values pass in the same order into SensorStats. The sponsor keeps its
        // name, description and logo (null here) and drops its type.
        assertEquals(new Sensor(1, "Lake", 18f, new SensorStats(10f, 20f, 15f), new Sponsor("Club", "Swims", null)),
                model.getSensor().getValue());
        assertEquals(READINGS, model.getMeasurements().getValue());

        // Setting another sensor drops the previous sensor's measurements.
        model.setSensor(new Sensor(2, "River", null, null, null));
        assertNull(model.getMeasurements().getValue());
    }
}
