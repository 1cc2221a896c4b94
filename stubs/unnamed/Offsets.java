// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class Offsets {
    public static long times(long packed, float factor) {
        return 0L;
    }

    public static long axis(long packed, int axis) {
        return 0L;
    }
}
