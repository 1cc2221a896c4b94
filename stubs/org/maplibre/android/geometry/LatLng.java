// Stand-in for MapLibre's LatLng (the MapLibre map is a native renderer that can't run here).
package org.maplibre.android.geometry;

public final class LatLng {
    private final double latitude;
    private final double longitude;

    /**
     * No range check or equals here, unlike MapLibre, which rejects latitudes past ±90.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
