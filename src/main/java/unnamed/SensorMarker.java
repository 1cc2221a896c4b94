/*
 * An immutable pairing of an ApiSensor with the coordinates and name that the car list sorts by
 * and displays.
 */
package unnamed;

import ch.coredump.watertemp.rest.models.ApiSensor;

/** A sensor with a position and a name, as the car's list shows it. */
public final class SensorMarker {
    public final ApiSensor sensor;
    public final double latitude;
    public final double longitude;
    public final String name;

    public SensorMarker(ApiSensor sensor, double latitude, double longitude, String name) {
        this.sensor = sensor;
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }
}
