// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public abstract class TaskItem {
    public String threadName;
    public RunnableTaskAdapter definition;

    public abstract long run();
}
