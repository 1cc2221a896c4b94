// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class SlotTable {
    public Object[] elements;
    public long[] metadata;

    public void add(Object element) {
    }
}
