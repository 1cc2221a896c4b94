// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import java.util.Map;

public final class Tracker {
    public Object key;
    public int index;
    public Bucket bucket;
    public Map map;

    public void add(Object item, int index, Object key, Bucket bucket) {
    }
}
