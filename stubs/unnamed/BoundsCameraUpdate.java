// Stand-in for MapLibre's camera update to bounds: centres the box and zooms so that it fits the map.
package unnamed;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Projection;

public final class BoundsCameraUpdate implements CameraUpdate {
    public final LatLngBounds bounds;

    public BoundsCameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }

    @Override
    public CameraPosition getCameraPosition(MapLibreMap map) {
        double[] northWest = Projection.worldPoint(new LatLng(bounds.latitudeNorth, bounds.longitudeWest));
        double[] southEast = Projection.worldPoint(new LatLng(bounds.latitudeSouth, bounds.longitudeEast));
        double width = southEast[0] - northWest[0];
        double height = southEast[1] - northWest[1];
        double zoom = Math.log(Math.min(map.getWidth() / width, map.getHeight() / height)) / Math.log(2);
        double centerY = (northWest[1] + southEast[1]) / 2 / Projection.TILE_SIZE;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * centerY))));
        double longitude = (bounds.longitudeWest + bounds.longitudeEast) / 2;
        // Bearing and tilt here are always 0, and no padding is applied. MapLibre's bounds update,
        // by contrast, fits the box with its own padding, bearing and tilt.
        return new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0, null);
    }
}
