// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public interface SnapshotScope {
    SnapshotScope enter();

    void close();

    static void restore(SnapshotScope previous) {
    }
}
