/*
 * Pairs a lifecycle owner with a list of pending requests, which starts empty.
 */
package unnamed;

import java.util.ArrayList;

public final class CallbackQueue {
    public final LifecycleOwner lifecycleOwner;
    public final ArrayList pendingRequests;

    public CallbackQueue(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.pendingRequests = new ArrayList();
    }
}
