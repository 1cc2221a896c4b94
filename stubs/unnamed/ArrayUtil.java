// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class ArrayUtil {
    public static void copyInto(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
    }
}
