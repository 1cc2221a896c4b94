// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class PositionNode {
    public boolean rtlAware;
    public float offsetX;
    public float offsetY;
}
