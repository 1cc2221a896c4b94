// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class StyledRange {
    public StyledRange(Flag flag, Range range, Style style) {
    }
}
