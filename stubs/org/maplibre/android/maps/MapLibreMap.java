// Stand-in for MapLibre's MapLibreMap: the camera, the style and the settings of one MapView.
package org.maplibre.android.maps;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.location.LocationComponent;

public final class MapLibreMap {
    final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final LocationComponent locationComponent = new LocationComponent();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0, null);
    private Style style;

    MapLibreMap(MapView mapView) {
        this.mapView = mapView;
    }

    public int getWidth() {
        return mapView.getWidth();
    }

    public int getHeight() {
        return mapView.getHeight();
    }

    public void moveCamera(CameraUpdate update) {
        // The computed position is taken as is, without the zoom limits that MapLibre applies.
        cameraPosition = update.getCameraPosition(this);
        mapView.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public Style getStyle() {
        return style;
    }

    /** Nothing is fetched: the style is empty and reported loaded on the next main-loop turn. */
    public void setStyle(String styleUri, Style.OnStyleLoaded callback) {
        Style loading = new Style();
        mapView.post(() -> {
            style = loading;
            callback.onStyleLoaded(loading);
        });
    }
}
