// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public class ManagerState {
    public ReadObserver readObserverFor(SubscriptionKey key) {
        return null;
    }

    public void enter(SubscriptionKey key) {
    }

    public void exit() {
    }
}
