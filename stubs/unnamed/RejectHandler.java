// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;

public interface RejectHandler extends RejectedExecutionHandler {
}
