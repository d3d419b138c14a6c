/*
 * Suspension state for u3_2.default_, with one int and two object slots. Resuming stores the
 * result, sets label's sign bit and re-enters default_, passing this continuation.
 */
package androidx.paging;

import kotlin.coroutines.Continuation;

public final class t3 extends app.coroutine.ContinuationImpl {
    int I$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final u3_2 this$0;

    public t3(u3_2 pageFetcher, Continuation<? super t3> continuation) {
        super((Continuation) continuation);
        this.this$0 = pageFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.default_(0, null, this);
    }
}
