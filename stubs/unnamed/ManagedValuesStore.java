// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

public final class ManagedValuesStore {
    public boolean isComposing;
    public boolean hasEntered;

    public void activate() {
    }
}
