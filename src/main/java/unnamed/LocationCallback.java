/*
 * Feeds positions into a CarLocationProvider and notifies its listener after each one is stored.
 */
package unnamed;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes a position for the provider: kind 1 the last known one, kind 2 an update. Once the provider
 * is released, positions are dropped.
 */
public final class LocationCallback implements Function1 {
    public final CarLocationProvider provider;
    public final int kind;

    public LocationCallback(CarLocationProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        Location location = (Location) obj;
        // After release, nothing is stored and the listener is not notified.
        if (!provider.enabled) {
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 1:
                // A missing last known position does not replace one already known.
                if (location != null || provider.lastLocation == null) {
                    provider.lastLocation = location;
                }
                break;
            default:
                // Updates replace the stored position unconditionally, null included.
                provider.lastLocation = location;
        }
        // The listener is notified even when kind 1 kept the old position.
        provider.listener.notifyChanged();
        return Unit.INSTANCE;
    }
}
