/*
 * Resumes AdDataSignal.privateCall. invokeSuspend saves the resume value, flags state as resumed,
 * and calls privateCall again with a null first argument and this continuation.
 */
package com.appodeal.consent.networking;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;
import signal.AdDataSignal;

public final class PrivateCallContinuation extends ContinuationImpl {
    public Object result;
    public int state;

    public PrivateCallContinuation(ContinuationImpl completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed
        this.state |= Integer.MIN_VALUE;
        Object privateCall = AdDataSignal.privateCall(null, this);
        // If privateCall suspends again, its sentinel is handed straight back; any other value is
        // wrapped with Result.box.
        if (privateCall == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return privateCall;
        }
        return Result.box(privateCall);
    }
}
