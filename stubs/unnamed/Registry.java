// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class Registry {
    public final Object lock = new Object();
    public Tracker tracker;

    public static void attach(Registry registry, Object callback) {
    }
}
