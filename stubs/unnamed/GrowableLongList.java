// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class GrowableLongList {
    public long[] data;
    public int size;

    public GrowableLongList() {
        this(16);
    }

    public GrowableLongList(int capacity) {
        data = new long[capacity];
    }
}
