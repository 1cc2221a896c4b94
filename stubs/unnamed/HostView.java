// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class HostView extends View {
    public MotionEvent lastMotionEvent;
    public long lastEventTime;

    public HostView(Context context) {
        super(context);
    }

    public void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover) {
    }
}
