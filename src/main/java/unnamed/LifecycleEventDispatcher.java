/*
 * Adapts three kinds of lifecycle listener to one onStateChanged entry point; the constructor used
 * picks the kind. Kind 0 forwards each event to the matching FullLifecycleObserver method and then
 * to an optional plain observer. Kind 1 removes itself and disposes a held Density on the first
 * ON_START. Kind 2 runs the callbacks that a ClassInfo records for the observer's class. The
 * meaning of the target and delegate fields changes with kind.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleEventDispatcher implements LifecycleObserver {
    public final int kind;
    public final Object delegate;
    public final Object target;

    /**
     * Reuses the ClassInfo cached for the observer's exact class, or builds one with createInfo
     * when none is cached.
     */
    public LifecycleEventDispatcher(Observer observer) {
        this.kind = 2;
        this.target = observer;
        ClassInfoRegistry classInfoRegistry = ClassInfoRegistry.INSTANCE;
        Class<?> cls = observer.getClass();
        ClassInfo classInfo = (ClassInfo) classInfoRegistry.cache.get(cls);
        this.delegate = classInfo == null ? classInfoRegistry.createInfo(cls, null) : classInfo;
    }

    @Override // unnamed.LifecycleObserver
    public final void onStateChanged(LifecycleHolder lifecycleHolder, Event event) {
        switch (this.kind) {
            case 0:
                FullLifecycleObserver fullLifecycleObserver = (FullLifecycleObserver) this.target;
                switch (event) {
                    case ON_CREATE:
                        fullLifecycleObserver.onCreate(lifecycleHolder);
                        break;
                    case ON_START:
                        fullLifecycleObserver.onStart(lifecycleHolder);
                        break;
                    case ON_RESUME:
                        fullLifecycleObserver.onResume(lifecycleHolder);
                        break;
                    case ON_PAUSE:
                        fullLifecycleObserver.onPause(lifecycleHolder);
                        break;
                    case ON_STOP:
                        fullLifecycleObserver.onStop(lifecycleHolder);
                        break;
                    case ON_DESTROY:
                        fullLifecycleObserver.onDestroy(lifecycleHolder);
                        break;
                    case ON_ANY:
                        // ON_ANY is rejected here and returns before the delegate is notified.
                        // Other unexpected values go to Assertions.fail.
                        Precision.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        Assertions.fail();
                        return;
                }
                // The delegate runs only after the full observer's method has handled the event.
                Object obj = this.delegate;
                if (obj != null) {
                    ((LifecycleObserver) obj).onStateChanged(lifecycleHolder, event);
                    return;
                }
                return;
            case 1:
                // One-shot: stop observing and release once started
                if (event == Event.ON_START) {
                    ((LifecycleOwner) this.target).removeObserver(this);
                    ((Density) this.delegate).dispose();
                    return;
                }
                return;
            default:
                // Handlers registered for this event run first, then those registered for ON_ANY,
                // all with the same event and target.
                HashMap hashMap = ((ClassInfo) this.delegate).handlers;
                List list = (List) hashMap.get(event);
                Object target = this.target;
                ClassInfo.invokeCallbacks(list, lifecycleHolder, event, target);
                ClassInfo.invokeCallbacks((List) hashMap.get(Event.ON_ANY), lifecycleHolder, event, target);
                return;
        }
    }

    /**
     * Kind 0: the full observer must be non-null, while the plain observer may be null and is then
     * skipped.
     */
    public LifecycleEventDispatcher(FullLifecycleObserver fullLifecycleObserver, LifecycleObserver lifecycleObserver) {
        this.kind = 0;
        fullLifecycleObserver.getClass();
        this.target = fullLifecycleObserver;
        this.delegate = lifecycleObserver;
    }

    /**
     * Kind 1: the owner is the lifecycle being observed, and the density is disposed on the first
     * ON_START.
     */
    public LifecycleEventDispatcher(LifecycleOwner lifecycleOwner, Density density) {
        this.kind = 1;
        this.target = lifecycleOwner;
        this.delegate = density;
    }
}
