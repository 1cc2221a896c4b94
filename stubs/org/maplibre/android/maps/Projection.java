// Stand-in for MapLibre's Projection: Web Mercator between positions and screen points, 512 px
// tiles, the camera's target at the view's centre.
package org.maplibre.android.maps;

import android.graphics.PointF;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.geometry.LatLng;

public final class Projection {
    public static final double TILE_SIZE = 512.0;
    private final MapLibreMap map;

    Projection(MapLibreMap map) {
        this.map = map;
    }

    /** x and y of a position on the world map at zoom 0, each from 0 to TILE_SIZE. */
    public static double[] worldPoint(LatLng position) {
        double sin = Math.sin(Math.toRadians(position.getLatitude()));
        double x = (position.getLongitude() + 180.0) / 360.0;
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[] {x * TILE_SIZE, y * TILE_SIZE};
    }

    /**
     * The camera's bearing and tilt are ignored here. MapLibre's screen points, by contrast,
     * follow a rotated or tilted map.
     */
    public PointF toScreenLocation(LatLng position) {
        CameraPosition camera = map.getCameraPosition();
        double scale = Math.pow(2, camera.zoom);
        double[] point = worldPoint(position);
        double[] center = worldPoint(camera.target);
        return new PointF((float) ((point[0] - center[0]) * scale + map.mapView.getWidth() / 2.0),
                (float) ((point[1] - center[1]) * scale + map.mapView.getHeight() / 2.0));
    }
}
