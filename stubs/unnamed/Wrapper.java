// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class Wrapper {
    public Object payload;

    public static Wrapper copy$default(Wrapper wrapper, Payload payload, int flags, int mask) {
        return null;
    }
}
