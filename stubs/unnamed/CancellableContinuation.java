// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface CancellableContinuation {
    void cancel(Throwable cause);

    void invokeOnCompletion(Function1 handler);
}
