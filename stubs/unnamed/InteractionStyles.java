// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class InteractionStyles {
    public Style base;
    public Style focused;
    public Style hovered;
    public Style pressed;
}
