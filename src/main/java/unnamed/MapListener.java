/*
 * Forwards the lifecycle events of the owner it observes to a MapLibre MapView. Each event calls
 * the view method of the same name, so the view is created, started, resumed, paused, stopped and
 * destroyed in step with its owner, in the order the lifecycle delivers the events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.maplibre.android.maps.MapView;

/** Kind 0 passes each lifecycle event of its owner on to the map view. */
public final class MapListener implements LifecycleEventObserver {
    public final int kind;
    public final MapView mapView;

    public MapListener(int kind, MapView mapView) {
        this.kind = kind;
        this.mapView = mapView;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                // No saved instance state is passed, so the view starts fresh on every create.
                mapView.onCreate(null);
                break;
            case ON_START:
                mapView.onStart();
                break;
            case ON_RESUME:
                mapView.onResume();
                break;
            case ON_PAUSE:
                mapView.onPause();
                break;
            case ON_STOP:
                mapView.onStop();
                break;
            case ON_DESTROY:
                mapView.onDestroy();
                break;
            // ON_ANY and any other event leave the view untouched.
            default:
        }
    }
}
