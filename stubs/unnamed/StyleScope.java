// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class StyleScope {
    public Object result;
    public Builder builder;

    public interface Builder {
        Object with(StyledRange range);
    }
}
