// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class DragDelta {
    public long offset;
    public boolean inverted;
}
