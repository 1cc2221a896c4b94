// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class Offset {
    public final long packed;

    public Offset(long packed) {
        this.packed = packed;
    }
}
