// Stand-in for Kotlin's standard library helper that sizes a hash map.
package unnamed;

public final class MapsJVM {
    private MapsJVM() {
    }

    /** The capacity that holds the given number of entries at a load factor of 0.75. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
