/*
 * Resumption object for FlagSettingListener.update: it stores the awaited outcome and calls update
 * again, passing itself as the continuation.
 */
package com.appodeal.ads.regulator.usecases;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class ConsentUpdateContinuation extends ContinuationImpl {
    public Object lastResult;
    public int state;
    public final FlagSettingListener owner;

    public ConsentUpdateContinuation(FlagSettingListener owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        this.lastResult = result;
        // The sign bit signals that update is resuming with this continuation instead of starting
        // over.
        state |= Integer.MIN_VALUE;
        obj = owner.update(null, false, null, null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        // Only a completed value is wrapped by Result.box; the suspension marker passes through.
        return Result.box(obj);
    }
}
