/*
 * Resumes ConsentRevoker.revoke through the revokeManager reference fixed at construction.
 * invokeSuspend stores the incoming result, sets the resumed flag in state, and calls revoke with
 * three null arguments and this continuation.
 */
package com.appodeal.consent.revoke;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;

public final class RevokeContinuation extends ContinuationImpl {
    public final ConsentRevoker revokeManager;
    public Object result;
    public int state;
    public RevokeContinuation(ConsentRevoker consentRevoker, ContinuationImpl continuation) {
        super(continuation);
        this.revokeManager = consentRevoker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed
        this.state |= Integer.MIN_VALUE;
        Object revoke = revokeManager.revoke(null, null, null, this);
        if (revoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return revoke;
        }
        return Result.box(revoke);
    }
}
