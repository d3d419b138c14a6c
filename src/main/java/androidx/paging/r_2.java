/*
 * Suspension state for s_2.emit: invokeSuspend stores the resumed value, sets label's sign bit and
 * re-enters emit, passing this object as the continuation.
 */
package androidx.paging;

import kotlin.coroutines.Continuation;

public final class r_2 extends app.coroutine.ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final s_2 this$0;

    public r_2(s_2 owner, Continuation<? super r_2> continuation) {
        super((Continuation) continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
