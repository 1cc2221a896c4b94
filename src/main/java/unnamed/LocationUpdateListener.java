/*
 * Adapts Android's LocationListener to a Kotlin function: every position the location service
 * reports is passed unchanged to the stored callback.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

import kotlin.jvm.functions.Function1;

/** Kind 0 hands each position update to its callback. */
public final class LocationUpdateListener implements LocationListener {
    public final Function1 callback;
    public final int kind;

    public LocationUpdateListener(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The callback's return value is discarded.
        callback.invoke(location);
    }
}
