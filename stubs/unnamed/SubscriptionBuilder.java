// Stand-in for library code: only what the merged classes' library kinds call.
package unnamed;

import java.util.ArrayList;

public final class SubscriptionBuilder extends ManagerState {
    public final ArrayList entries = new ArrayList();
    public KeyIndex index;
    public SlotTable pending;

    public void build() {
    }
}
