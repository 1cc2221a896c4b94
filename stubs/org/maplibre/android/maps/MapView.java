// Stand-in for MapLibre's MapView, a native renderer that can't run here: a plain view that fills
// its background and draws each symbol's icon where its position falls in the camera, and hands a
// tap on an icon to its symbol manager. No tiles, nothing fetched.
package org.maplibre.android.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.Symbol;
import unnamed.SymbolManager;

public class MapView extends View {
    private final MapLibreMap map = new MapLibreMap(this);
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    public final List<SymbolManager> symbolManagers = new ArrayList<>();

    public MapView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
    }

    /** The map is handed on once the view has a size, as the renderer's surface would be. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getWidth() > 0) {
            post(() -> callback.onMapReady(map));
        } else {
            pendingCallbacks.add(callback);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (width > 0) {
            for (OnMapReadyCallback callback : pendingCallbacks) {
                post(() -> callback.onMapReady(map));
            }
            pendingCallbacks.clear();
        }
    }

    /**
     * These lifecycle calls do nothing here, while MapLibre's MapView starts, pauses and tears
     * down its renderer in them.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        // Only forgets the symbol managers; MapLibre also destroys the map and its native
        // renderer.
        symbolManagers.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Style style = map.getStyle();
        if (style == null) {
            return;
        }
        for (SymbolManager manager : symbolManagers) {
            for (Symbol symbol : manager.symbols) {
                Bitmap icon = style.getImage(symbol.iconImage);
                PointF point = map.getProjection().toScreenLocation(symbol.latLng);
                if (icon != null) {
                    canvas.drawBitmap(icon, point.x - icon.getWidth() / 2f, point.y - icon.getHeight() / 2f, null);
                }
            }
        }
    }

    /** A tap goes to the topmost symbol whose icon holds the tapped point. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any finger lift counts as a tap, even at the end of a drag, and no pan or zoom gesture
        // moves the camera, unlike MapLibre.
        if (event.getActionMasked() != MotionEvent.ACTION_UP || map.getStyle() == null) {
            return true;
        }
        for (int m = symbolManagers.size() - 1; m >= 0; m--) {
            SymbolManager manager = symbolManagers.get(m);
            for (int i = manager.symbols.size() - 1; i >= 0; i--) {
                Symbol symbol = manager.symbols.get(i);
                Bitmap icon = map.getStyle().getImage(symbol.iconImage);
                PointF point = map.getProjection().toScreenLocation(symbol.latLng);
                if (icon != null && Math.abs(event.getX() - point.x) <= icon.getWidth() / 2f
                        && Math.abs(event.getY() - point.y) <= icon.getHeight() / 2f) {
                    manager.click(symbol);
                    return true;
                }
            }
        }
        return true;
    }

    public interface OnMapReadyCallback {
        void onMapReady(MapLibreMap map);
    }
}
