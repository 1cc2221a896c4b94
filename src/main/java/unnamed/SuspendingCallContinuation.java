/*
 * Resumption state for CallSupport.runSuspending. On resume it records the result, sets the sign
 * bit of state, and re-enters runSuspending with itself as the continuation.
 */
package unnamed;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public Owner owner;
    public Target target;
    public Object result;
    public int state;

    public SuspendingCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return CallSupport.runSuspending(null, 0L, this);
    }
}
