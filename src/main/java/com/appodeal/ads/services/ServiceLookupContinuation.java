/*
 * Resumption object for AnalyticsReporter.sendEvent: it records the awaited result and calls
 * sendEvent again with itself.
 */
package com.appodeal.ads.services;

import app.coroutine.ContinuationImpl;

import java.util.Map;

public final class ServiceLookupContinuation extends ContinuationImpl {
    public Object lastResult;
    public int state;
    public final AnalyticsReporter owner;
    public AnalyticsReporter service;
    /**
     * These fields are not assigned anywhere in this class.
     */
    public String name;
    public String key;
    public Map params;

    public ServiceLookupContinuation(AnalyticsReporter owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        state |= Integer.MIN_VALUE;
        // The sign bit flags a resume; the owner's result is returned without boxing.
        return owner.sendEvent(null, null, null, this);
    }
}
