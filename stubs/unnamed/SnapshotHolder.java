// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class SnapshotHolder {
    public static SnapshotHolder current() {
        return null;
    }

    public SnapshotScope open(ReadObserver observer) {
        return null;
    }
}
