/*
 * Holds one mutable, raw-typed map that the map activity reads to find the ApiSensor behind a
 * tapped symbol.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The sensors shown on the phone's map, by id. */
public final class MapData {
    public final Map entries = new HashMap();
}
