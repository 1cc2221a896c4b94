/*
 * A size-bounded cache that evicts least-recently-used entries. Subclasses set each entry's weight
 * through sizeOf and learn of removals through entryRemoved. get, put and trimToSize synchronize
 * on the cache.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {
    public final LinkedHashMap map;
    public final long maxSize;
    public long size;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
        // Access order means each get moves an entry to the tail, so the head is always the least
        // recently used.
        this.map = new LinkedHashMap(100, 0.75f, true);
    }

    public final synchronized Object get(Object key) {
        CacheEntry entry = (CacheEntry) this.map.get(key);
        return entry != null ? entry.value : null;
    }

    public int sizeOf(Object value) {
        return 1;
    }

    public void entryRemoved(Object key, Object value) {
    }

    public final synchronized Object put(Object key, Object value) {
        CacheEntry previous;
        int size = sizeOf(value);
        // A value weighing at least maxSize is not stored: entryRemoved is reported at once, null
        // is returned, and any existing entry for the key stays.
        if (size >= this.maxSize) {
            entryRemoved(key, value);
            return null;
        }
        if (value != null) {
            this.size += size;
        }
        Object putResult = this.map.put(key, value == null ? null : new CacheEntry(size, value));

        previous = (CacheEntry) putResult;

        // A replaced entry's weight is subtracted, and entryRemoved fires only when the old value
        // differs from the new one.
        if (previous != null) {
            this.size -= previous.size;
            if (!previous.value.equals(value)) {
                entryRemoved(key, previous.value);
            }
        }
        trimToSize(this.maxSize);
        if (previous != null) {
            return previous.value;
        }
        return null;
    }

    public final synchronized void trimToSize(long maxSize) {
        // Evict least recently used entries until the size fits
        while (this.size > maxSize) {
            Iterator iterator = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.size -= cacheEntry.size;
            Object key = entry.getKey();
            iterator.remove();
            entryRemoved(key, cacheEntry.value);
        }
    }
}
