/*
 * Resumes UmpConsentForm.prepare. invokeSuspend keeps the resume value, flags state as resumed,
 * and calls prepare again with a null argument and this continuation.
 */
package com.appodeal.consent.ump;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;

public final class UmpRequestContinuation extends ContinuationImpl {
    public final UmpConsentForm umpManager;
    public Object result;
    public int state;
    public UmpRequestContinuation(UmpConsentForm umpConsentForm, ContinuationImpl continuation) {
        super(continuation);
        this.umpManager = umpConsentForm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed
        this.state |= Integer.MIN_VALUE;
        Object prepare = umpManager.prepare(null, this);
        // A suspended result passes straight back to the caller; a completed one is wrapped by
        // Result.box first.
        if (prepare == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return prepare;
        }
        return Result.box(prepare);
    }
}
