/*
 * Shows the sensors as markers on a MapLibre map and a details panel with a chart for the selected
 * one. onCreate builds the collaborators and embeds a MapView, and registers that view's lifecycle
 * listener on the activity's own LifecycleRegistry. Each activity callback forwards its event to
 * that registry, and onDestroy detaches the listener. Loading the style hands the map to
 * MapStyleLoadedListener. loadData fills mapData from the REST API and calls showData, which
 * rebuilds one symbol per positioned sensor. showDetails renders whatever sensorViewModel holds.
 * onStop saves the camera to preferences so that a later instance can restore it.
 */
package ch.coredump.watertemp.activities.map;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import ch.coredump.watertemp.R;
import ch.coredump.watertemp.rest.models.ApiSensor;
import ch.coredump.watertemp.ui.viewmodels.Measurement;
import ch.coredump.watertemp.ui.viewmodels.Sensor;
import ch.coredump.watertemp.ui.viewmodels.SensorStats;
import ch.coredump.watertemp.ui.viewmodels.SensorViewModel;

import com.github.mikephil.charting.charts.LineChart;

import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.DispatchingFunction;
import unnamed.ErrorMapper;
import unnamed.IconType;
import unnamed.ListenerRemoval;
import unnamed.MapData;
import unnamed.MapLocationController;
import unnamed.MapStyleLoadedListener;
import unnamed.SwitchLambda;
import unnamed.SymbolManager;
import unnamed.TaggedHolder;

/** The sensors' map; a tapped marker shows its sensor's details and chart below the map. */
public final class MapActivity extends Activity implements LifecycleOwner {
    public static final String STYLE_URL = "https://demotiles.maplibre.org/style.json";

    /**
     * Its value is read as SharedPreferences in onStop; it holds the stored camera position.
     */
    public TaggedHolder cameraStore;
    /**
     * onCreate does not set this, so showData must not run before it is assigned.
     */
    public SymbolManager symbolManager;
    public MapLibreMap map;
    public MapLocationController mapLocation;
    /**
     * Its entries map sensor ids to ApiSensor objects, the same ids that showData attaches to each
     * symbol.
     */
    public MapData mapData;
    public String labelTemperature;
    public Integer lineColor;
    public ApiService api;
    public final SensorViewModel sensorViewModel = new SensorViewModel();
    /**
     * The platform Activity is not a LifecycleOwner, so this registry is driven by hand from the
     * activity callbacks below.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    /**
     * Kept so that onDestroy can detach the map view's lifecycle listener.
     */
    private ListenerRemoval mapViewLifecycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        cameraStore = new TaggedHolder(this);
        mapLocation = new MapLocationController(this);
        mapData = new MapData();
        labelTemperature = getString(R.string.label_temperature);
        lineColor = getColor(R.color.chart_line);
        api = ApiService.create();

        MapView mapView = new MapView(this);
        ((ViewGroup) findViewById(R.id.map_container)).addView((View) new DispatchingFunction(10, mapView).invoke(this));
        mapViewLifecycle = (ListenerRemoval) new SwitchLambda(15, lifecycle, mapView).invoke(null);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        // The map becomes usable only asynchronously; the style listener receives it once the
        // style at STYLE_URL has loaded.
        mapView.getMapAsync(map -> map.setStyle(STYLE_URL, new MapStyleLoadedListener(this, map, mapView)));
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the way up, the event is sent after super, so observers see the activity already
        // started.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // On the way down, the event is sent before super, the mirror of the order on the way up.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    /** Stores the camera as raw double bits, as MapStyleLoadedListener reads it. */
    @Override
    protected void onStop() {
        // The map is still null while it has not been handed over, and then no camera is written.
        if (map != null) {
            CameraPosition position = map.getCameraPosition();
            ((SharedPreferences) cameraStore.value).edit()
                    .putLong("latitude", Double.doubleToRawLongBits(position.target.getLatitude()))
                    .putLong("longitude", Double.doubleToRawLongBits(position.target.getLongitude()))
                    .putLong("zoom", Double.doubleToRawLongBits(position.zoom))
                    .apply();
        }
        // The camera is saved before ON_STOP reaches the map view's listener.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // Dispatching ON_DESTROY first lets the listener that dispose removes still receive the
        // destroy event.
        mapViewLifecycle.dispose();
        super.onDestroy();
    }

    /** Fetches the sensors into mapData and shows them; a failed fetch leaves the map as it is. */
    public void loadData() {
        // The request is asynchronous, and ApiService runs its callbacks on the main looper, so
        // views and mapData are only touched on the UI thread.
        api.fetch().enqueue(new Callback<List<ApiSensor>>() {
            @Override
            public void onResponse(Call<List<ApiSensor>> call, Response<List<ApiSensor>> response) {
                // A success status with no body is treated like an error response; ErrorMapper
                // then finds no error body and logs a null message.
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e("MapActivity", "Fetching sensors failed: " + ErrorMapper.parse(response).getMessage());
                    return;
                }
                // Clearing first drops sensors that are missing from the new response; a repeated
                // id keeps the last sensor listed.
                mapData.entries.clear();
                for (ApiSensor sensor : response.body()) {
                    mapData.entries.put(sensor.getId(), sensor);
                }
                showData();
            }

            @Override
            public void onFailure(Call<List<ApiSensor>> call, Throwable error) {
                Log.e("MapActivity", "Fetching sensors failed: " + error);
            }
        });
    }

    /** One symbol per sensor with a position, its icon telling whether it measured in the last 3 days. */
    public void showData() {
        symbolManager.deleteAll();
        // A sensor counts as recent only if its latest measurement is strictly after now minus 3
        // days: measured 2 days ago is Active, measured 4 days ago or never is Inactive.
        ZonedDateTime recent = ZonedDateTime.now().minus(3, ChronoUnit.DAYS);
        for (Object entry : mapData.entries.values()) {
            ApiSensor sensor = (ApiSensor) entry;
            // Sensors without a latitude or longitude get no marker but stay in mapData.
            if (sensor.getLatitude() == null || sensor.getLongitude() == null) {
                continue;
            }
            ZonedDateTime measuredAt = sensor.getLatestMeasurementAt();
            IconType icon = measuredAt != null && measuredAt.isAfter(recent) ? IconType.Active : IconType.Inactive;
            // The icon's enum name is used as the image key, and the sensor id as the symbol's
            // data, which is how a tapped symbol leads back to its sensor.
            symbolManager.create(new LatLng(sensor.getLatitude(), sensor.getLongitude()), icon.name(), sensor.getId());
        }
    }

    /** Shows the view model's sensor in the details panel, or hides the panel without one. */
    public void showDetails() {
        Sensor sensor = sensorViewModel.getSensor().getValue();
        View details = findViewById(R.id.details);
        // The panel is hidden rather than cleared, so its texts keep their last values while it is
        // hidden.
        details.setVisibility(sensor == null ? View.GONE : View.VISIBLE);
        if (sensor == null) {
            return;
        }
        ((TextView) findViewById(R.id.sensor_name)).setText(sensor.getDeviceName());
        SensorStats stats = sensor.getStats();
        ((TextView) findViewById(R.id.sensor_stats)).setText(stats == null ? "" : getString(R.string.details_stats,
                stats.getMinimumTemperature(), stats.getMaximumTemperature(), stats.getAverageTemperature()));
        ((TextView) findViewById(R.id.sensor_sponsor)).setText(sensor.getSponsor() == null ? ""
                : getString(R.string.label_sponsor, sensor.getSponsor().getName()) + "\n" + sensor.getSponsor().getDescription());
        LineChart chart = findViewById(R.id.chart);
        List<Measurement> measurements = sensorViewModel.getMeasurements().getValue();
        if (measurements == null) {
            // Clearing the data and invalidating the chart redraws it empty instead of leaving the
            // previous sensor's curve.
            chart.setData(null);
            chart.invalidate();
        } else {
            new SwitchLambda(14, measurements, this).invoke(chart);
        }
    }
}
