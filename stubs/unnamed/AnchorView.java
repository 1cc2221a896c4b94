// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import android.content.Context;
import android.view.View;

public class AnchorView extends View {
    public Runnable pendingRunnable;

    public AnchorView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
