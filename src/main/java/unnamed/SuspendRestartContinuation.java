/*
 * Continuation that carries FlowOwner.collect's state across suspensions: on resume it stores the
 * result, sets the top bit of label and calls collect again with itself.
 */
package unnamed;

public final class SuspendRestartContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public ResultState state;
    public Object result;
    public int label;
    public final FlowOwner owner;

    public SuspendRestartContinuation(FlowOwner flatMapLatestOwner, ContinuationImpl completion) {
        super(completion);
        this.owner = flatMapLatestOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return FlowOwner.collect(this.owner, null, this);
    }
}
