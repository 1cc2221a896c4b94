// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class Ranges {
    public static boolean intersects(int start, int end, int otherStart, int otherEnd) {
        return false;
    }
}
