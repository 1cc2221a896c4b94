// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import java.util.logging.Logger;

public final class TaskLogs {
    public static void log(Logger logger, TaskItem task, RunnableTaskAdapter definition, String message) {
    }

    public static String formatNanos(long nanos) {
        return null;
    }
}
