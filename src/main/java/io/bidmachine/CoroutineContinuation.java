/*
 * Keeps the state for resuming a suspending process call on ChartFragment: the fields hold saved
 * values, a step label and the latest result between suspensions.
 */
package io.bidmachine;

import coroutines.SuspendContinuation;
import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends SuspendContinuation {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final ChartFragment this$0;

    public CoroutineContinuation(ChartFragment this$0, Continuation<? super CoroutineContinuation> $completion) {
        super((Continuation) $completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets label's top bit while keeping its lower bits, then calls process again with a null
        // first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
