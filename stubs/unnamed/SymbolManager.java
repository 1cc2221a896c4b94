// Stand-in for the symbol manager of MapLibre's annotation plugin: the symbols of one style on one
// map view, their layer properties and their click listeners.
package unnamed;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Style;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SymbolManager {
    public final MapView mapView;
    public final Map<String, PropertyValue> properties = new HashMap<>();
    public final Layer propertyManager = new Layer();
    public final List<SymbolTapListener> listeners = new ArrayList<>();
    public final List<Symbol> symbols = new ArrayList<>();

    /**
     * Map and style are ignored here, while the plugin's manager adds its own source and symbol
     * layer to the style.
     */
    public SymbolManager(MapView mapView, MapLibreMap map, Style style) {
        this.mapView = mapView;
        mapView.symbolManagers.add(this);
    }

    public Symbol create(LatLng latLng, String iconImage, Object data) {
        Symbol symbol = new Symbol(latLng, iconImage, data);
        symbols.add(symbol);
        mapView.invalidate();
        return symbol;
    }

    public void deleteAll() {
        symbols.clear();
        mapView.invalidate();
    }

    public void click(Symbol symbol) {
        for (SymbolTapListener listener : listeners) {
            if (listener.onAnnotationClick(symbol)) {
                return;
            }
        }
    }

    public void destroy() {
        mapView.symbolManagers.remove(this);
        mapView.invalidate();
    }

    /** The symbol layer: the layout properties applied to it. */
    public static final class Layer {
        public final Map<String, Object> applied = new HashMap<>();

        public void apply(PropertyValue value) {
            applied.put(value.name, value.value);
        }
    }
}
