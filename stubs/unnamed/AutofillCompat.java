// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillCompat {
    public static void notifyChanged(View view, AutofillManager manager, int virtualId, boolean visible) {
    }
}
