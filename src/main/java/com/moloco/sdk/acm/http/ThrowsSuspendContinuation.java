/*
 * Holds the paused state of a call to GpsRequestContinuation.requestWithTimeout and resumes it.
 * Resuming re-enters that method with this object as the continuation, and besides the result and
 * label it keeps two general fields, spilledFirst and spilledSecond.
 */
package com.moloco.sdk.acm.http;

import java.io.Serializable;

import app.coroutine.ContinuationImpl;

import result.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ThrowsSuspendContinuation extends ContinuationImpl {
    public Object spilledFirst;
    public Object spilledSecond;
    public final GpsRequestContinuation owner;
    public Object result;
    public int resumeLabel;

    public ThrowsSuspendContinuation(GpsRequestContinuation owner, Continuation<? super ThrowsSuspendContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        // The method is re-entered with a zero timeout and null for the other two arguments. Its
        // Serializable result is compared by identity with COROUTINE_SUSPENDED, so a new
        // suspension goes straight back to the caller; any other result is unwrapped by
        // Result.unbox.
        Serializable objInvoke = this.owner.requestWithTimeout(0L, null, null, this);
        return objInvoke == CoroutineSingletons.COROUTINE_SUSPENDED ? objInvoke : Result.unbox(objInvoke);
    }
}
