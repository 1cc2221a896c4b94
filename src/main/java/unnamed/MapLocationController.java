/*
 * Turns on MapLibre's location component for a map and its style, but only if the app holds
 * location permission; without it, the map gets no position indicator.
 */
package unnamed;

import android.content.Context;

import org.maplibre.android.location.LocationComponent;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.Style;

/** Shows the user's position on the map when location permission is granted. */
public final class MapLocationController {
    public final Context context;

    public MapLocationController(Context context) {
        this.context = context;
    }

    public void attach(MapLibreMap map, Style style) {
        // The tests expect the component to stay off until permission is granted.
        if (!LocationSupport.hasLocationPermission(context)) {
            return;
        }
        LocationComponent component = map.getLocationComponent();
        // The component is activated before it is enabled, as MapLibre requires.
        component.activateLocationComponent(context, style);
        component.setLocationComponentEnabled(true);
    }
}
