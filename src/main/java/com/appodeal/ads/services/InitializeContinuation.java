/*
 * Resumption object for ActivitySummary.initialize_0E7RQCE: it stores the awaited result and calls
 * that method again with itself as the continuation.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.modules.common.internal.service.Service;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class InitializeContinuation extends ContinuationImpl {
    public Object lastResult;
    public int state;
    public final ActivitySummary owner;
    /**
     * Not assigned anywhere in this class.
     */
    public Service service;

    public InitializeContinuation(ActivitySummary owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        this.lastResult = result;
        // The sign bit marks the next call as a resume with this continuation rather than a new
        // invocation.
        state |= Integer.MIN_VALUE;
        obj = owner.initialize_0E7RQCE(null, null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        // A completed value is boxed by Result.box, while the suspension marker is passed back
        // unchanged so the caller stays suspended.
        return Result.box(obj);
    }
}
