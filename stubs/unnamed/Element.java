// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public class Element {
    public boolean matches(Matcher matcher) {
        return false;
    }

    public boolean accepts(Filter filter) {
        return false;
    }
}
