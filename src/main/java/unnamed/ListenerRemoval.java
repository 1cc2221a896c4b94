/*
 * Undoes a lifecycle observer registration; lifecycle and listener must be the pair that was
 * registered.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import org.maplibre.android.maps.MapView;

/** Kind 1 detaches the map view's lifecycle listener from the lifecycle it was added to. */
public final class ListenerRemoval {
    public final Lifecycle lifecycle;
    public final LifecycleObserver listener;
    public final MapView mapView;
    public final int kind;

    public ListenerRemoval(Lifecycle lifecycle, LifecycleObserver listener, MapView mapView, int kind) {
        this.lifecycle = lifecycle;
        this.listener = listener;
        this.mapView = mapView;
        this.kind = kind;
    }

    /**
     * Only the lifecycle and the listener are used here.
     */
    public void dispose() {
        lifecycle.removeObserver(listener);
    }
}
