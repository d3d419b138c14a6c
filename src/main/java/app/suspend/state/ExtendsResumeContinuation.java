/*
 * Resumption object for ChartFragment.fetchResult: each resume stores the incoming value in result
 * and calls fetchResult again, passing nulls and this object as its continuation.
 */
package app.suspend.state;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;

public final class ExtendsResumeContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object spill;

    public ExtendsResumeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = ChartFragment.fetchResult(null, null, null, null, null, this);
        // A COROUTINE_SUSPENDED return passes through unwrapped; any other value is boxed with
        // Result.box.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : Result.box(value);
    }
}
