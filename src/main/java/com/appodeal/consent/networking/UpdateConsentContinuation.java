/*
 * Carries a suspended ConsentFileLoader.loadForm call. Besides the resume value and the state
 * flag, it can keep request parameters and an untyped consentInfo. invokeSuspend re-enters
 * loadForm with null arguments and this continuation.
 */
package com.appodeal.consent.networking;

import app.coroutine.ContinuationImpl;
import com.appodeal.consent.ConsentUpdateRequestParameters;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import result.Result;

public final class UpdateConsentContinuation extends ContinuationImpl {
    public final ConsentFileLoader client;
    public ConsentUpdateRequestParameters requestParams;
    public Object consentInfo;
    public Object result;
    public int state;
    public UpdateConsentContinuation(ConsentFileLoader client, ContinuationImpl completion) {
        super(completion);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed
        this.state |= Integer.MIN_VALUE;
        Object loadForm = client.loadForm(null, null, this);
        // A suspension sentinel is returned unchanged so the caller keeps waiting; a finished
        // value is passed through Result.box.
        if (loadForm == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadForm;
        }
        return Result.box(loadForm);
    }
}
