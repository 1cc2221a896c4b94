// Stand-in for a symbol of MapLibre's annotation plugin: an icon at a position, with its data.
package unnamed;

import org.maplibre.android.geometry.LatLng;

public final class Symbol {
    public final LatLng latLng;
    public final String iconImage;
    public final Object data;

    public Symbol(LatLng latLng, String iconImage, Object data) {
        this.latLng = latLng;
        this.iconImage = iconImage;
        this.data = data;
    }
}
