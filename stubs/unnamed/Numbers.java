// Stand-in for Kotlin's runtime intrinsics.
package unnamed;

import kotlin.UninitializedPropertyAccessException;

public final class Numbers {
    private Numbers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static boolean isSame(Object first, Object second) {
        return first == second;
    }

    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void require(String propertyName) {
        throwUninitialized(propertyName);
    }
}
