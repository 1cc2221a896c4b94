// Stand-in for MapLibre's LocationComponent: the user's position on the map, shown when enabled.
package org.maplibre.android.location;

import android.content.Context;

import org.maplibre.android.maps.Style;

public final class LocationComponent {
    private boolean activated;
    private boolean enabled;

    public void activateLocationComponent(Context context, Style style) {
        // Only marks activation; MapLibre also builds its location layer from the style here.
        activated = true;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        if (!activated) {
            throw new IllegalStateException("The LocationComponent has to be activated first");
        }
        this.enabled = enabled;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }
}
