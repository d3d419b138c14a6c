/*
 * Resumption object for ChartFragment.loadResult: each resume stores the incoming value in result
 * and calls loadResult again, passing nulls and this object as its continuation.
 */
package app.suspend.state;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;

public final class DefaultResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spill;

    public DefaultResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in the sign bit keeps the low bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object value = ChartFragment.loadResult(null, null, null, null, null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Result.box(value);
    }
}
