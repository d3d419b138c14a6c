/*
 * Holds the paused state of a call to GpsRequestContinuation.request and resumes it. When the
 * coroutine machinery calls invokeSuspend, it stores the delivered value, flags the label and
 * re-enters request with this object as the continuation.
 */
package com.moloco.sdk.acm.http;

import app.coroutine.ContinuationImpl;

import result.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DefaultSuspendContinuation extends ContinuationImpl {
    public final GpsRequestContinuation owner;
    public Object result;
    public int resumeLabel;

    public DefaultSuspendContinuation(GpsRequestContinuation owner, Continuation<? super DefaultSuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        Object objInvoke = this.owner.request(null, null, this);
        // COROUTINE_SUSPENDED is passed back unchanged, so the caller suspends too. Any other
        // value goes through Result.unbox before it is returned.
        return objInvoke == CoroutineSingletons.COROUTINE_SUSPENDED ? objInvoke : Result.unbox(objInvoke);
    }
}
