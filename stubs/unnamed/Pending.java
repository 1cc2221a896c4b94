// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class Pending {
    public Pending(int kind, Object first, Object second) {
    }
}
