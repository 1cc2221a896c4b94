// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import android.widget.ListView;

public final class FlingController {
    public AnchorView view;
    public ScrollAnimation scroller;
    public ListView list;
    public boolean running;
    public boolean firstFrame;
    public boolean sendCancel;

    public boolean canScroll() {
        return false;
    }
}
