/*
 * Continuation frame for a suspending method of con_2: it holds two saved values, a state label
 * and the last result. invokeSuspend stores the resumed result and calls con_2.throws_ again,
 * passing null arguments and itself as the continuation.
 */
package androidx.room.coroutines;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class nul extends ContinuationImpl {
    final con_2 this$0;
    Object L$0;
    Object L$1;
    int label;
    Object result;

    public nul(con_2 owner, Continuation<? super nul> continuation) {
        super((Continuation) continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption of the suspended function.
        this.label |= 0x80000000;
        return this.this$0.throws_(null, null, this);
    }
}
