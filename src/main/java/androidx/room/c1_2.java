package androidx.room;

import kotlin.coroutines.Continuation;

/**
 * Continuation frame for d1_2.throws_; its fields hold the state kept across suspension.
 */
public final class c1_2 extends eh.com3_2 {
    Object L$0;
    int label;
    Object result;
    final d1_2 this$0;

    public c1_2(d1_2 itemLoader, Continuation<? super c1_2> continuation) {
        super((Continuation) continuation);
        this.this$0 = itemLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so throws_ reads its argument from this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.throws_(null, this);
    }
}
