/*
 * Saves the state of a suspended loadAd call on AdLoaderCoroutines. invokeSuspend records the
 * resume value, then calls loadAd again with this object as its continuation so the call continues
 * from the saved state.
 */
package com.appodeal.ads.network.httpclients;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final AdLoaderCoroutines this$0;

    public ResumeContinuation(final AdLoaderCoroutines adLoaderCoroutines, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = adLoaderCoroutines;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Sets the sign bit of state before re-entry, leaving the lower bits unchanged.
        this.state |= Integer.MIN_VALUE;
        this.result = result;
        // The null first argument is passed on purpose; the state needed to continue is held by
        // this continuation.
        final Object loadAd = this.this$0.loadAd(null, this);
        if (loadAd == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadAd;
        }
        // Only a finished value is boxed; the suspended marker above returns without boxing.
        return Result.box(loadAd);
    }
}
