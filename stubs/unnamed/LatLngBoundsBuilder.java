// Stand-in for MapLibre's LatLngBounds builder: the box that encloses the added points.
package unnamed;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public final class LatLngBoundsBuilder {
    public final List<LatLng> points = new ArrayList<>();

    public LatLngBoundsBuilder(int mask, boolean unused) {
    }

    public LatLngBounds build() {
        if (points.size() < 2) {
            // MapLibre throws its InvalidLatLngBoundsException for fewer than two points, while
            // this stub throws IllegalArgumentException.
            throw new IllegalArgumentException("Cannot create a LatLngBounds from " + points.size() + " items");
        }
        double north = -90, south = 90, east = -180, west = 180;
        for (LatLng point : points) {
            north = Math.max(north, point.getLatitude());
            south = Math.min(south, point.getLatitude());
            east = Math.max(east, point.getLongitude());
            west = Math.min(west, point.getLongitude());
        }
        return new LatLngBounds(north, east, south, west);
    }
}
