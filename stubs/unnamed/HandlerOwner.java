// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import android.os.Handler;

public final class HandlerOwner {
    public Handler handler;
}
