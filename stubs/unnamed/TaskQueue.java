// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import java.util.logging.Logger;

public final class TaskQueue {
    public int activeCount;
    public Logger logger;

    public TaskItem nextTask() {
        return null;
    }

    public static void finishTask(TaskQueue queue, TaskItem task, long delayNanos, boolean completedNormally) {
    }
}
