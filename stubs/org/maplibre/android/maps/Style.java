// Stand-in for MapLibre's Style: holds the images that symbols draw; no tiles or layers.
package org.maplibre.android.maps;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class Style {
    private final Map<String, Bitmap> images = new HashMap<>();

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
