/*
 * A car app screen for one sensor. The constructor starts a sponsor fetch through the API in the
 * holder, and the result comes back through sponsorCallback. onGetTemplate builds a pane with one
 * row per value that is present: the latest temperature, the time of the latest measurement, and,
 * once the sponsor field is set, the sponsor's name and description. A back header action lets the
 * host pop the screen.
 */
package unnamed;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;

import ch.coredump.watertemp.R;
import ch.coredump.watertemp.rest.models.ApiSensor;
import ch.coredump.watertemp.rest.models.ApiSponsor;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The car's sensor detail screen: the sensor's latest data, and its sponsor once the fetch that
 * starts with the screen brings it.
 */
public final class SensorDetailScreen extends Screen {
    public final ApiSensor sensor;
    /**
     * Null until the fetch delivers; onGetTemplate leaves the sponsor row out while it is null.
     */
    public ApiSponsor sponsor;
    private final DispatchingFunction sponsorCallback = new DispatchingFunction(17, this);

    public SensorDetailScreen(CarContext carContext, TaggedHolder apiHolder, ApiSensor sensor) {
        super(carContext);
        this.sensor = sensor;
        ((ApiService) apiHolder.value).fetchSponsor(sensor.getId()).enqueue(new TaggedHolder(16, sponsorCallback));
    }

    /** Shows the sponsor that has arrived. */
    public void update() {
        // Wraps the current sponsor in a ResultUtil and hands it to the same callback that the
        // fetch completes.
        sponsorCallback.invoke(new ResultUtil(sponsor));
    }

    @Override
    public Template onGetTemplate() {
        Pane.Builder pane = new Pane.Builder();
        if (sensor.getLatestTemperature() != null) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale, so 18.25
            // shows as 18.3 °C.
            pane.addRow(new Row.Builder().setTitle(getCarContext().getString(R.string.label_temperature))
                    .addText(String.format(Locale.US, "%.1f °C", sensor.getLatestTemperature())).build());
        }
        if (sensor.getLatestMeasurementAt() != null) {
            // Formatted to the minute with a 24-hour clock.
            pane.addRow(new Row.Builder().setTitle(getCarContext().getString(R.string.label_measured_at))
                    .addText(sensor.getLatestMeasurementAt().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))).build());
        }
        if (sponsor != null) {
            pane.addRow(new Row.Builder().setTitle(getCarContext().getString(R.string.label_sponsor, sponsor.getName()))
                    .addText(sponsor.getDescription()).build());
        }
        return new PaneTemplate.Builder(pane.build())
                .setTitle(sensor.getDeviceName())
                .setHeaderAction(Action.BACK)
                .build();
    }
}
