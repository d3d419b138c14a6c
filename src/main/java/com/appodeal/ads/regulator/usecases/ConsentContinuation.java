/*
 * Resumption object for ConsentUseCase.fetch: it records the awaited result and calls fetch again
 * with itself.
 */
package com.appodeal.ads.regulator.usecases;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class ConsentContinuation extends ContinuationImpl {
    public Object lastResult;
    public int state;
    public final ConsentUseCase owner;

    public ConsentContinuation(ConsentUseCase owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        this.lastResult = result;
        // The sign bit marks this call to fetch as a resume on this continuation, not a fresh
        // start.
        state |= Integer.MIN_VALUE;
        obj = owner.fetch(null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        // Only a completed value is boxed; the suspension marker is returned as is.
        return Result.box(obj);
    }
}
