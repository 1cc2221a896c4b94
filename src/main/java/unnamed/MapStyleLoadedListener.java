/*
 * Sets up the map once its style has loaded. It restores the saved camera or fits a default area,
 * draws one marker image per IconType, and replaces the activity's SymbolManager with a new one
 * that lets icons and labels overlap. It then turns off rotation, tilt and the compass, attaches
 * the location controller, and either loads or shows the activity's data. The activity's
 * cameraStore, mapLocation and mapData must already be set; a missing one ends the call with an
 * uninitialized-property exception, and mapLocation is only checked after the camera and symbol
 * setup have run.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Log;

import ch.coredump.watertemp.activities.map.MapActivity;

import java.util.ListIterator;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;

import org.maplibre.android.camera.CameraPosition;
import org.maplibre.android.camera.CameraUpdate;
import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngBounds;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;
import org.maplibre.android.maps.UiSettings;

public final class MapStyleLoadedListener implements Style.OnStyleLoaded {
    public final MapActivity activity;
    public final MapLibreMap map;
    public final MapView mapView;

    public MapStyleLoadedListener(MapActivity mapActivity, MapLibreMap map, MapView mapView) {
        this.activity = mapActivity;
        this.map = map;
        this.mapView = mapView;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        CameraPosition savedPosition;
        Log.d("MapActivity", "Style loaded");
        MapActivity mapActivity = this.activity;
        TaggedHolder cameraStore = mapActivity.cameraStore;
        CameraUpdate update;

        if (cameraStore != null) {
            // The store's value is used as SharedPreferences, where each double is kept as its raw
            // long bits.
            SharedPreferences prefs = (SharedPreferences) cameraStore.value;

            // The presence of latitude alone decides whether a position was saved; a missing
            // longitude or zoom reads as 0L, which decodes to 0.0.
            if (!prefs.contains("latitude")) {
                Log.d("MapCameraStore", "No stored camera position");
                savedPosition = null;
            } else {
                LatLng center = new LatLng(Double.longBitsToDouble(prefs.getLong("latitude", 0L)),
                        Double.longBitsToDouble(prefs.getLong("longitude", 0L)));
                double zoom = Double.longBitsToDouble(prefs.getLong("zoom", 0L));
                // Only the target and the zoom come from the saved values.
                savedPosition = new CameraPosition(center, zoom, -1.0, -1.0, null);
            }

            if (savedPosition != null) {
                update = Converters.toCameraUpdate(savedPosition);
            } else {
                // Default bounds when no camera position is stored
                LatLngBoundsBuilder boundsBuilder = new LatLngBoundsBuilder(3, false);
                // The camera is fitted to the box enclosing these four points.
                boundsBuilder.points.add(new LatLng(47.80845, 8.56803));
                boundsBuilder.points.add(new LatLng(46.61296, 10.49219));
                boundsBuilder.points.add(new LatLng(45.81796, 9.01734));
                boundsBuilder.points.add(new LatLng(46.13236, 5.95590));

                LatLngBounds bounds = boundsBuilder.build();
                update = new BoundsCameraUpdate(bounds);
            }

            MapLibreMap map = this.map;
            map.moveCamera(update);
            SymbolManager oldSymbolManager = mapActivity.symbolManager;
            // Any previous SymbolManager is destroyed before its replacement is created, so
            // repeated style loads don't leave an old one in place.
            if (oldSymbolManager != null) {
                oldSymbolManager.destroy();
            }

            EnumEntries entries = IconType.getEntries();
            ListIterator iterator = entries.listIterator(0);
            while (iterator.hasNext()) {
                IconType iconType = (IconType) iterator.next();
                String name = iconType.name();
                // #BBFFFFFF is a translucent white fill (alpha 0xBB) drawn behind the colored
                // ring.
                int backgroundColor = Color.parseColor("#BBFFFFFF");
                int iconColor = Converters.toColorInt(iconType.getColor());

                // The 72 px square holds a filled circle; the ring on it has radius 32 (half of
                // 64) and an 8 px stroke centred on that radius, so it spans radii 28 to 36 and
                // its outer edge meets the bitmap edge at 36.
                int sizeWithPadding = 72;
                int sizeWithoutPadding = 64;

                Bitmap bitmap = Bitmap.createBitmap(sizeWithPadding, sizeWithPadding, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                ShapeDrawable drawable = new ShapeDrawable(new OvalShape());

                drawable.setIntrinsicWidth(sizeWithPadding);
                drawable.setIntrinsicHeight(sizeWithPadding);

                drawable.getPaint().setColor(backgroundColor);
                drawable.getPaint().setAntiAlias(true);
                drawable.setBounds(0, 0, sizeWithPadding, sizeWithPadding);
                drawable.draw(canvas);

                Paint paint = new Paint();

                paint.setColor(iconColor);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(8.0f);
                paint.setAntiAlias(true);

                canvas.drawCircle(sizeWithPadding/2.0f, sizeWithPadding/2.0f, sizeWithoutPadding/2.0f, paint);

                // Add the image to the style
                style.addImage(name, bitmap);
            }

            // The new manager is built on the same style that the icon images were just added to,
            // under their IconType names.
            SymbolManager symbolManager = new SymbolManager(this.mapView, map, style);

            // Each of the four layout properties is both recorded in properties and applied
            // through propertyManager; all are true, so icons and text are drawn even where they
            // collide with other symbols.
            PropertyValue allowOverlap = new PropertyValue("icon-allow-overlap", true);
            symbolManager.properties.put("icon-allow-overlap", allowOverlap);
            symbolManager.propertyManager.apply(allowOverlap);

            PropertyValue ignorePlacement = new PropertyValue("icon-ignore-placement", true);
            symbolManager.properties.put("icon-ignore-placement", ignorePlacement);
            symbolManager.propertyManager.apply(ignorePlacement);

            PropertyValue textAllowOverlap = new PropertyValue("text-allow-overlap", true);
            symbolManager.properties.put("text-allow-overlap", textAllowOverlap);
            symbolManager.propertyManager.apply(textAllowOverlap);

            PropertyValue textIgnorePlacement = new PropertyValue("text-ignore-placement", true);
            symbolManager.properties.put("text-ignore-placement", textIgnorePlacement);
            symbolManager.propertyManager.apply(textIgnorePlacement);

            SymbolTapListener symbolTapListener = new SymbolTapListener(mapActivity, 0);
            symbolManager.listeners.add(symbolTapListener);

            mapActivity.symbolManager = symbolManager;
            mapActivity.map = this.map;
            UiSettings uiSettings = this.map.getUiSettings();
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            uiSettings.setCompassEnabled(false);

            MapLocationController mapLocation = mapActivity.mapLocation;
            if (mapLocation != null) {
                // The location controller is attached to the map and style before any data is
                // loaded or shown.
                mapLocation.attach(this.map, style);

                MapData mapData = mapActivity.mapData;
                if (mapData != null) {
                    // An empty entries list triggers loadData; otherwise the entries already held
                    // are shown without reloading.
                    if (mapData.entries.isEmpty()) {
                        mapActivity.loadData();
                    } else {
                        mapActivity.showData();
                    }
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("mapData");
                throw null;
            }

            Intrinsics.throwUninitializedPropertyAccessException("mapLocation");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("cameraStore");
            throw null;
        }
    }
}
