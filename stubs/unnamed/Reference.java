// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import java.lang.ref.WeakReference;

public final class Reference extends WeakReference<Object> {
    public Reference(Object referent) {
        super(referent);
    }
}
