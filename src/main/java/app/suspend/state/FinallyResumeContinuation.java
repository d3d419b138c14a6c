/*
 * Resumption object for ChartFragment.queryResult: each resume stores the incoming value in result
 * and calls queryResult again, passing nulls and this object as its continuation.
 */
package app.suspend.state;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;

public final class FinallyResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spill;

    public FinallyResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit keeps the low bits, so label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        Object value = ChartFragment.queryResult(null, null, null, null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Result.box(value);
    }
}
