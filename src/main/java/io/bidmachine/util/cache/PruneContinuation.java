/*
 * Continuation for MediaFileCacheManager.findExistingFile. When resumed, invokeSuspend stores the
 * result, sets the sign bit of label and calls findExistingFile again with itself. It returns
 * COROUTINE_SUSPENDED as is and boxes any other outcome with Result.box.
 */
package io.bidmachine.util.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;

public final class PruneContinuation extends app.coroutine.ContinuationImpl {
    int label;
    Object result;
    final MediaFileCacheManager this$0;

    public PruneContinuation(MediaFileCacheManager mediaFileCacheManager, Continuation<? super PruneContinuation> continuation) {
        super(continuation);
        this.this$0 = mediaFileCacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.findExistingFile(null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box(outcome);
    }
}
