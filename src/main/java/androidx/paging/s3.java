/*
 * Suspension state for u3_2.throws_, with two object slots kept across suspensions. invokeSuspend
 * saves the resumed value, sets label's sign bit and calls throws_ again with this continuation.
 */
package androidx.paging;

import kotlin.coroutines.Continuation;

public final class s3 extends app.coroutine.ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final u3_2 this$0;

    public s3(u3_2 pageFetcher, Continuation<? super s3> continuation) {
        super((Continuation) continuation);
        this.this$0 = pageFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.throws_(null, this);
    }
}
