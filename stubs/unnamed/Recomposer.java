// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import androidx.compose.runtime.MutableState;

public final class Recomposer {
    public final Object stateLock = new Object();
    public CancellableContinuation runner;
    public MutableState state;
    public Object continuation;
    public Throwable failure;
}
