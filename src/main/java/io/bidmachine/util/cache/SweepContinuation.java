/*
 * Continuation for the static MediaFileCacheManager.removeFiles. When resumed, invokeSuspend
 * stores the result and sets the sign bit of label. It then calls removeFiles again with the
 * captured manager, null and itself, and passes COROUTINE_SUSPENDED through while boxing any other
 * outcome.
 */
package io.bidmachine.util.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;

public final class SweepContinuation extends app.coroutine.ContinuationImpl {
    int label;
    Object result;
    final MediaFileCacheManager this$0;

    public SweepContinuation(MediaFileCacheManager mediaFileCacheManager, Continuation<? super SweepContinuation> continuation) {
        super(continuation);
        this.this$0 = mediaFileCacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = MediaFileCacheManager.removeFiles(this.this$0, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box(outcome);
    }
}
