// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class Semantics {
    public static void setContentDescription(SemanticsScope scope, String description) {
    }

    public static void setRole(SemanticsScope scope, int role) {
    }
}
