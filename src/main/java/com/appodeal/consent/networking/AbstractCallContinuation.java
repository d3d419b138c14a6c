/*
 * Resumes a suspended AdDataSignal.abstractCall. invokeSuspend records the resume value, flags
 * state as resumed, and then calls abstractCall again with three null arguments and this object as
 * its continuation.
 */
package com.appodeal.consent.networking;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;
import signal.AdDataSignal;

public final class AbstractCallContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public AbstractCallContinuation(ContinuationImpl completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed
        this.state |= Integer.MIN_VALUE;
        Object abstractCall = AdDataSignal.abstractCall(null, null, null, this);
        if (abstractCall == CoroutineSingletons.COROUTINE_SUSPENDED) {
            // The COROUTINE_SUSPENDED sentinel is handed back unchanged so the caller keeps
            // waiting; only a finished value goes through Result.box.
            return abstractCall;
        }
        return Result.box(abstractCall);
    }
}
