package unnamed;

import android.graphics.PointF;

/**
 * Writes each focus point to field q of the map object; null is stored as given.
 */
public final class MapPointListener implements PointSink {
    public final org.maplibre.android.maps.j map;

    public MapPointListener(final org.maplibre.android.maps.j map) {
        this.map = map;
    }

    @Override
    public final void setFocusPoint(final PointF point) {
        this.map.q = point;
    }
}
