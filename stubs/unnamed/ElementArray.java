// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class ElementArray extends Element {
    public ElementArray(float factor, Object element) {
    }
}
