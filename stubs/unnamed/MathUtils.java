// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class MathUtils {
    public static float clamp(float value, float min, float max) {
        return 0f;
    }
}
