// Stand-in for MapLibre's UiSettings: the gesture and compass switches.
package org.maplibre.android.maps;

/**
 * Each setter only stores a flag that nothing reads, while MapLibre's UiSettings applies it to the
 * map.
 */
public final class UiSettings {
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean compassEnabled = true;

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }
}
