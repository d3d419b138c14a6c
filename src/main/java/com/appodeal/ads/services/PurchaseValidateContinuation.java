/*
 * Resumption object for AnalyticsReporter.validatePurchase: it stores the awaited result and calls
 * validatePurchase again with itself.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.inapp.InAppPurchaseValidateCallback;

import app.coroutine.ContinuationImpl;

import kotlin.jvm.functions.Function0;

public final class PurchaseValidateContinuation extends ContinuationImpl {
    public Object lastResult;
    public int state;
    public final AnalyticsReporter owner;
    /**
     * This field and the ones below it are not assigned anywhere in this class.
     */
    public InAppPurchaseValidateCallback callback;
    public Object arg1;
    public Object arg2;
    public Function0 onComplete;

    public PurchaseValidateContinuation(AnalyticsReporter owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // The sign bit marks the call as a resume on this continuation.
        state |= Integer.MIN_VALUE;
        // Unlike the continuations that box their result, this returns the owner's value
        // unchanged, whether that is the suspension marker or a final value.
        return owner.validatePurchase(null, null, null, this);
    }
}
