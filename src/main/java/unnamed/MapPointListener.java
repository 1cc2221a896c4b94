package unnamed;

import android.graphics.PointF;

import org.maplibre.android.maps.MapView;

/**
 * Writes each focus point to field q of the map view; null is stored as given.
 */
public final class MapPointListener implements PointSink {
    public final MapView map;

    public MapPointListener(final MapView map) {
        this.map = map;
    }

    @Override
    public final void setFocusPoint(final PointF point) {
        this.map.q = point;
    }
}
