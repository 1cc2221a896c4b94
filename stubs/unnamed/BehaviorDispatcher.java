// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class BehaviorDispatcher {
    public BehaviorDispatcher(int kind, Object target) {
    }
}
