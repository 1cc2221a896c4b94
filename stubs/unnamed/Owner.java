// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class Owner {
    public int mode;
    public float tolerance;

    public long compute(int mode, long packed, float tolerance) {
        return 0L;
    }
}
