// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class LinkScope {
    public AnnotatedText text;
    public ValueHolder layoutState;

    public static Range rangeIn(Range range, TextLayout layout) {
        return null;
    }
}
