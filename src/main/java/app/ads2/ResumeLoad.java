/*
 * Stores the saved state of a suspended DataKey.load call; resuming records the result, flags
 * label's sign bit, and calls load again with null data and itself as continuation.
 */
package app.ads2;

import app.coroutine.ContinuationImpl;
import app.result.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeLoad extends ContinuationImpl {
    public Object arg1;
    public Object arg2;
    public Object result;
    public int label;

    public final DataKey owner;

    public ResumeLoad(DataKey owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = DataKey.load(this.owner, null, this);
        // Suspension is passed straight up; a completed value is wrapped via Result.wrap.
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : Result.wrap(outcome);
    }
}
