// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class RegionBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
