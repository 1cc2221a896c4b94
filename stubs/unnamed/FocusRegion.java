// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class FocusRegion {
    public AnimatedFloat anchor;
    public AnimatedFloat limit;
    public float remainder;
}
