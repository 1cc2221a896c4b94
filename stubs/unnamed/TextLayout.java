// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class TextLayout {
    public LayoutInput input;

    public PathHolder pathFor(int start, int end) {
        return null;
    }

    public Bounds boundsOf(int offset) {
        return null;
    }

    public int lineOf(int offset) {
        return 0;
    }
}
