/*
 * Forwards a boolean change to each listener in the owner's listener set, after asserting the main
 * thread.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerDispatcher implements BooleanListener {
    public final ListenerOwner owner;

    public ListenerDispatcher(ListenerOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void dispatchChanged(boolean changed) {
        CollectionUtil.assertMainThread();
        ArrayList list;
        // Copy under the lock so listeners run without holding it
        synchronized (this.owner) {
            // Listeners added or removed during dispatch do not affect this pass, and the order
            // follows HashSet iteration.
            list = new ArrayList((HashSet) this.owner.listeners);
        }
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object listener = list.get(i);
            i++;
            ((BooleanListener) listener).dispatchChanged(changed);
        }
    }
}
