/*
 * Suspension state for the static p1_2.throws_. Resuming stores the result, sets label's sign bit
 * and calls throws_ with the owning p1_2, null and this continuation.
 */
package androidx.room;

import kotlin.coroutines.Continuation;

public final class a1_2 extends eh.com3_2 {
    Object L$0;
    int label;
    Object result;
    final p1_2 this$0;

    public a1_2(p1_2 preferenceHelper, Continuation<? super a1_2> continuation) {
        super((Continuation) continuation);
        this.this$0 = preferenceHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return p1_2.throws_(this.this$0, null, this);
    }
}
