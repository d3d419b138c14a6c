/*
 * Resumes UmpConsentInfoUpdater.requestUpdate. invokeSuspend keeps the resume value, flags state,
 * and re-enters requestUpdate with a null argument and this continuation. requestParams can hold
 * parameters across suspensions.
 */
package com.appodeal.consent.ump;

import app.coroutine.ContinuationImpl;
import com.appodeal.consent.ConsentUpdateRequestParameters;

public final class LoadConsentContinuation extends ContinuationImpl {
    public final UmpConsentInfoUpdater owner;
    public ConsentUpdateRequestParameters requestParams;
    public Object result;
    public int state;
    public LoadConsentContinuation(UmpConsentInfoUpdater umpConsentInfoUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.owner = umpConsentInfoUpdater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed
        this.state |= Integer.MIN_VALUE;
        // The result is returned directly, so whatever requestUpdate returns, sentinel or value,
        // reaches the caller unchanged.
        return owner.requestUpdate(null, this);
    }
}
