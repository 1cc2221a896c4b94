package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public abstract class MapUtils extends BaseHandler {
    // Initial capacity that holds the given number of entries without rehashing
    public static int calculateCapacity(int i) {
        if (i < 0) {
            return i;
        }
        // Negative input passes through unchanged. Below 3 the result is the size plus one, so 2
        // gives 3.
        if (i < 3) {
            return i + 1;
        }
        // 12 gives 12 / 0.75 + 1 = 17. From 2^30 upward the result caps at Integer.MAX_VALUE.
        return i < 1073741824 ? (int) ((i / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    /**
     * Zero pairs give the empty map and one pair an immutable singleton. More pairs give an
     * insertion-ordered map, where a repeated key takes the later value but keeps its first
     * position.
     */
    public static Map pairsToMap(ArrayList mapObjects) {
        int size = mapObjects.size();
        Map map;
        if (size == 0) {
            map = MapsKt.emptyMap();
        } else if (size != 1) {
            map = new LinkedHashMap(calculateCapacity(mapObjects.size()));
            for (Object obj : mapObjects) {
                map.put(((KeyValuePair) obj).first, ((KeyValuePair) obj).second);
            }
        } else {
            KeyValuePair pair = (KeyValuePair) mapObjects.get(0);
            map = Collections.singletonMap(pair.first, pair.second);
        }
        return map;
    }

    /**
     * Same size split as pairsToMap. With two or more entries, the result is a new map that later
     * changes to the argument do not reach.
     */
    public static Map copyToMap(LinkedHashMap map) {
        int size = map.size();
        Map map2;
        if (size == 0) {
            map2 = MapsKt.emptyMap();
        } else if (size != 1) {
            map2 = new LinkedHashMap(map);
        } else {
            map2 = Collections.singletonMap(((Map.Entry) map.entrySet().iterator().next()).getKey(), ((Map.Entry) map.entrySet().iterator().next()).getValue());
        }
        return map2;
    }
}
