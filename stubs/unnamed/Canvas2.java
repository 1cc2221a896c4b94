// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class Canvas2 {
    public Object queue;

    public void processReference(Reference reference) {
    }
}
