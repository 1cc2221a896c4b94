// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class RequestManager {
    public RequestTracker requestTracker;

    public interface RequestTracker {
        void resume(RequestManager manager);
    }
}
