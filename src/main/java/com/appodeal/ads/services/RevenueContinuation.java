/*
 * Resumption object for AnalyticsReporter.reportRevenue: it stores the awaited result and calls
 * reportRevenue again with itself.
 */
package com.appodeal.ads.services;

import com.appodeal.ads.revenue.RevenueInfo;

import app.coroutine.ContinuationImpl;

public final class RevenueContinuation extends ContinuationImpl {
    public Object lastResult;
    public int state;
    public final AnalyticsReporter owner;
    public AnalyticsReporter service;
    public RevenueInfo revenue;

    public RevenueContinuation(AnalyticsReporter owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // The sign bit flags a resume rather than a fresh call.
        state |= Integer.MIN_VALUE;
        // Returns whatever reportRevenue gives back, including the suspension marker, without
        // boxing it.
        return owner.reportRevenue(null, this);
    }
}
