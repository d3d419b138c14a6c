/*
 * Resumption object for CachePolicy.resolve: when the awaited step finishes, it records the
 * outcome and calls resolve again with itself.
 */
package com.appodeal.ads.networking.usecases;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class ResolveUseCaseContinuation extends ContinuationImpl {
    public Object lastResult;
    public int state;
    public final CachePolicy owner;
    public CachePolicy target;

    public ResolveUseCaseContinuation(CachePolicy owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        this.lastResult = result;
        // Setting the sign bit tells resolve that it is being resumed with this existing
        // continuation rather than called fresh.
        state |= Integer.MIN_VALUE;
        obj = owner.resolve(this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        // A finished value is wrapped by Result.box; the suspension marker is returned unwrapped
        // so the caller keeps waiting.
        return Result.box(obj);
    }
}
