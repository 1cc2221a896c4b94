// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import android.content.Context;

public final class ContextStore {
    public ContextStore(Context context, int kind) {
    }
}
