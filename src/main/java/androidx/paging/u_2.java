/*
 * Suspension state for v_2.emit, with one object slot that survives suspension. invokeSuspend
 * records the resumed value, sets label's sign bit and calls emit again with this continuation.
 */
package androidx.paging;

import kotlin.coroutines.Continuation;

public final class u_2 extends app.coroutine.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final v_2 this$0;

    public u_2(v_2 sourceEmitter, Continuation<? super u_2> continuation) {
        super((Continuation) continuation);
        this.this$0 = sourceEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
