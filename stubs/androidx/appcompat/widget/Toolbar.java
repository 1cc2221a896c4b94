// Stand-in for library code: only what the merged classes' library kinds call.
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView f;
}
