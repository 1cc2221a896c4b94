/*
 * A car list screen showing the sensors sorted by distance from the car. The CarLocationProvider
 * built in the constructor holds the position, the loaded sensors, the cached order with its
 * anchor, and the load-failure flag. This screen drives the provider from its own lifecycle and
 * reads those fields when it builds its template. sensors() sorts once, as soon as both a position
 * and a sensor list exist, and returns that same order afterwards. Until then it returns the
 * unsorted list, or null while nothing has loaded.
 */
package unnamed;

import android.location.Location;

import androidx.car.app.CarContext;
import androidx.car.app.Screen;
import androidx.car.app.model.Action;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.Template;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ch.coredump.watertemp.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The sensors near the car, nearest first. The order is taken once a position is known and kept,
 * with its anchor, in the provider until a first load drops it.
 */
public final class SensorListScreen extends Screen implements LifecycleEventObserver {
    public final TaggedHolder apiHolder;
    public final CarLocationProvider provider;

    public SensorListScreen(CarContext carContext, TaggedHolder apiHolder) {
        super(carContext);
        this.apiHolder = apiHolder;
        // The provider is built before the observer is registered, because every lifecycle branch
        // below uses it.
        this.provider = new CarLocationProvider(carContext, apiHolder, this, new CarLocationListener(0, this));
        getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                // Without permission no last-known position is requested, so sorting waits for a
                // position from updates.
                if (LocationSupport.hasLocationPermission(getCarContext())) {
                    provider.requestLastKnownLocation();
                }
                provider.setState(LocationState.INITIAL);
                // 60000 ms: the provider's refresh runs one minute after creation.
                provider.handler.postDelayed(provider.refreshRunnable, 60000L);
                break;
            case ON_START:
                provider.startPositionUpdates();
                break;
            case ON_STOP:
                // Updates stop while the screen is not started; ON_START restarts them.
                CarLocationProvider.stopUpdates(provider);
                break;
            case ON_DESTROY:
                // The pending refresh is removed before release, so it cannot run on a released
                // provider.
                provider.handler.removeCallbacks(provider.refreshRunnable);
                provider.release();
                break;
            default:
        }
    }

    /** The sensors in the order shown. */
    public List<SensorMarker> sensors() {
        Location here = provider.lastLocation;
        // Sorts only while no order exists, so later positions do not re-sort it. Example: a car
        // at 47.36, 8.55 is about 1.3 km from a sensor at 47.37, 8.54, which therefore comes
        // before one at 47.0, 9.0.
        if (provider.order == null && provider.sensors != null && here != null) {
            ArrayList<SensorMarker> sorted = new ArrayList<>(provider.sensors);
            sorted.sort(Comparator.comparingDouble(marker -> distance(here, marker)));
            provider.order = sorted;
            provider.orderAnchor = here;
        }
        // Before a position is known, this is the provider's unsorted list, or null if the sensors
        // have not loaded.
        return provider.order != null ? provider.order : provider.sensors;
    }

    /**
     * Straight-line distance in metres: Location.distanceBetween writes it into the first slot of
     * the array.
     */
    private static float distance(Location from, SensorMarker marker) {
        float[] results = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), marker.latitude, marker.longitude, results);
        return results[0];
    }

    @Override
    public Template onGetTemplate() {
        ListTemplate.Builder template = new ListTemplate.Builder()
                .setTitle(getCarContext().getString(R.string.car_sensors_title))
                .setHeaderAction(Action.APP_ICON);
        List<SensorMarker> sensors = sensors();
        // Null sensors with no failure means the first load is still running, so the host shows a
        // loading state.
        if (sensors == null && !provider.loadFailed) {
            return template.setLoading(true).build();
        }
        ItemList.Builder list = new ItemList.Builder();
        // Null after a failed load: an empty list carrying the failure message instead.
        if (sensors == null) {
            list.setNoItemsMessage(getCarContext().getString(R.string.car_loading_failed));
        } else {
            for (SensorMarker marker : sensors) {
                StringBuilder text = new StringBuilder();
                // Each part is added only when known; with both, the text reads like 18.3 °C · 1.3
                // km.
                Float temperature = marker.sensor.getLatestTemperature();
                if (temperature != null) {
                    text.append(String.format(Locale.US, "%.1f °C", temperature));
                }
                // Distance uses the latest position, not the order's anchor, so it can change
                // while the order stays.
                if (provider.lastLocation != null) {
                    text.append(text.length() > 0 ? " · " : "")
                            .append(String.format(Locale.US, "%.1f km", distance(provider.lastLocation, marker) / 1000));
                }
                // A tap pushes a detail screen, which starts its own sponsor fetch.
                Row.Builder row = new Row.Builder().setTitle(marker.name)
                        .setOnClickListener(() -> getScreenManager().push(new SensorDetailScreen(getCarContext(), apiHolder, marker.sensor)));
                // A row with neither temperature nor position gets no text line.
                if (text.length() > 0) {
                    row.addText(text);
                }
                list.addItem(row.build());
            }
        }
        return template.setSingleList(list.build()).build();
    }
}
