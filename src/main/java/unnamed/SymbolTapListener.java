/*
 * Handles a tap on a map symbol. The symbol's data is the key for the ApiSensor in the activity's
 * MapData. The view model is reset to a bare Sensor carrying the name and latest temperature, the
 * details panel is shown, and three requests start without waiting for one another. Every response
 * passes through show(), which applies it only while the same sensor is still selected and then
 * refreshes the panel, so a late answer for an earlier tap cannot overwrite the current sensor.
 */
package unnamed;

import android.util.Log;

import ch.coredump.watertemp.activities.map.MapActivity;
import ch.coredump.watertemp.rest.models.ApiSensor;
import ch.coredump.watertemp.ui.viewmodels.Sensor;
import ch.coredump.watertemp.ui.viewmodels.SensorViewModel;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 0: a tap on a sensor's symbol sets the sensor on the activity's view model and fetches its
 * details, its sponsor and its measurements of the last 3 days, each shown as it arrives.
 */
public final class SymbolTapListener {
    public final MapActivity activity;
    public final int kind;

    public SymbolTapListener(MapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public boolean onAnnotationClick(Symbol symbol) {
        ApiSensor apiSensor = (ApiSensor) activity.mapData.entries.get(symbol.data);
        if (apiSensor == null) {
            // False tells the caller the tap was not handled, as for a symbol with no entry in
            // MapData.
            return false;
        }
        int id = apiSensor.getId();
        SensorViewModel model = activity.sensorViewModel;
        // Starts from what the tap already knows; the two nulls stay until responses replace them.
        model.setSensor(new Sensor(id, apiSensor.getDeviceName(), apiSensor.getLatestTemperature(), null, null));
        activity.showDetails();
        ApiService api = activity.api;
        api.fetchDetails(id).enqueue(show(id, model::addDetails));
        api.fetchSponsor(id).enqueue(show(id, model::addSponsor));
        // An ISO-8601 instant 72 hours before now, sent as the measurements' lower bound.
        String since = Instant.now().minus(3, ChronoUnit.DAYS).toString();
        api.fetchMeasurements(id, since).enqueue(show(id, model::setMeasurements));
        return true;
    }

    /** Applies a response while its sensor is still the one shown, then shows the details. */
    private <T> Callback<T> show(int sensorId, Consumer<T> apply) {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                Sensor shown = activity.sensorViewModel.getSensor().getValue();
                // Compared by id: if another sensor was tapped meanwhile, or nothing is selected,
                // the response is dropped.
                if (shown == null || shown.getId() != sensorId) {
                    return;
                }
                // A non-2xx status or an empty body is logged with the error parsed from the
                // response and is not applied.
                if (!response.isSuccessful() || response.body() == null) {
                    Log.w("MapActivity", "Fetching sensor data failed: " + ErrorMapper.parse(response).getMessage());
                    return;
                }
                apply.accept(response.body());
                activity.showDetails();
            }

            @Override
            public void onFailure(Call<T> call, Throwable error) {
                // A network failure is only logged; the panel keeps what it already shows.
                Log.w("MapActivity", "Fetching sensor data failed: " + error);
            }
        };
    }
}
