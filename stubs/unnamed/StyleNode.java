// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class StyleNode {
    public Flags flags;

    public static final class Flags {
        public int mask() {
            return 0;
        }
    }
}
