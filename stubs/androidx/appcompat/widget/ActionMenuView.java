// Stand-in for library code: only what the merged classes' library kinds call.
package androidx.appcompat.widget;

import unnamed.MenuPresenter;

public class ActionMenuView {
    public MenuPresenter y;
}
