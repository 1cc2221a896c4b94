/*
 * Location helpers: a permission check over PERMISSIONS and a one-shot position request across
 * several providers. requestPosition gathers the providers' answers into a single callback,
 * preferring any real position over null.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LocationSupport {
    /**
     * Either fine or coarse permission is enough for hasLocationPermission to return true.
     */
    public static final List<String> PERMISSIONS = Arrays.asList(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    /** In order of preference: on equal fix times the earlier provider wins. */
    public static final List<String> PROVIDERS = Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);

    private LocationSupport() {
    }

    /** True when any of the location permissions is granted. */
    public static boolean hasLocationPermission(Context context) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks each provider for a current position. The first position that arrives goes to the
     * callback; null goes to it only when every provider answered without one.
     */
    public static void requestPosition(Context context, LocationManager locationManager, List providers, Function1 callback) {
        int[] unanswered = {providers.size()};
        boolean[] delivered = {false};
        for (Object provider : providers) {
            // Passing null as the cancellation signal means these requests cannot be cancelled.
            LocationManagerCompat.getCurrentLocation(locationManager, (String) provider, null, ContextCompat.getMainExecutor(context), (Location location) -> {
                unanswered[0]--;
                // Once delivered is set, every later answer, real or null, is ignored.
                if (delivered[0] || (location == null && unanswered[0] > 0)) {
                    return;
                }
                delivered[0] = true;
                callback.invoke(location);
            });
        }
    }
}
