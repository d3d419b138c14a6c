/*
 * Continuation for MediaFileCacheManager.downloadFile. When resumed, invokeSuspend stores the
 * incoming result and sets the sign bit of label, then calls downloadFile again with two null
 * arguments and itself. It returns COROUTINE_SUSPENDED unchanged and boxes any other outcome; the
 * fields L$0 and L$1 are not touched here.
 */
package io.bidmachine.util.cache;

import java.io.Serializable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;

public final class TrimContinuation extends app.coroutine.ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final MediaFileCacheManager this$0;

    public TrimContinuation(MediaFileCacheManager mediaFileCacheManager, Continuation<? super TrimContinuation> continuation) {
        super(continuation);
        this.this$0 = mediaFileCacheManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        CacheConfig config = MediaFileCacheManager.config;
        Serializable outcome = this.this$0.downloadFile(null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return Result.box(outcome);
    }
}
