// Stand-in for MapLibre's camera update factory and Compose's colour conversion.
package unnamed;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;

public final class Converters {
    public static Density DEFAULT;

    private Converters() {
    }

    /** A move to the given camera position. */
    public static CameraUpdate toCameraUpdate(CameraPosition position) {
        return map -> position;
    }

    /** The ARGB int of a colour packed as Compose packs an sRGB colour. */
    public static int toColorInt(long color) {
        return (int) (color >>> 32);
    }
}
