// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class SemanticsActions {
    public static PropertyKey expand;
    public static PropertyKey collapse;
}
