/*
 * Holds the resume state for the suspending process call on ContinuationOwner2: the value it
 * resumes with, a label for where it left off, and slots for values kept across suspension.
 */
package app.ads2;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final ContinuationOwner2 this$0;

    public ResultContinuation(ContinuationOwner2 $outer, Continuation $completion) {
        super($completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Flag the continuation as resumed before re-entering the suspend function.
        this.label |= 0x80000000;
        // The owner is entered again with a null first argument; the resumed value is read from
        // this continuation instead.
        return this.this$0.process((Object)null, this);
    }
}
