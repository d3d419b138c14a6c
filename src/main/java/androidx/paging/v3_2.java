/*
 * Suspension state for x3.throws_, with no saved locals beyond label and result. Resuming stores
 * the value, sets label's sign bit and re-enters throws_.
 */
package androidx.paging;

import kotlin.coroutines.Continuation;

public final class v3_2 extends app.coroutine.ContinuationImpl {
    int label;
    Object result;
    final x3 this$0;

    public v3_2(x3 pageLoader, Continuation<? super v3_2> continuation) {
        super((Continuation) continuation);
        this.this$0 = pageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.throws_(null, this);
    }
}
