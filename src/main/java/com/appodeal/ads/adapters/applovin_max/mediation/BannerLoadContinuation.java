/*
 * Continuation for AdLoaderCoroutines.applyBannerBids, holding the MaxAdView across its
 * suspension.
 */
package com.appodeal.ads.adapters.applovin_max.mediation;

import app.coroutine.ContinuationImpl;

import com.applovin.mediation.ads.MaxAdView;

public final class BannerLoadContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public MaxAdView adView;

    public BannerLoadContinuation(ContinuationImpl prev) {
        super(prev);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resuming records the result, sets the sign bit of state and calls applyBannerBids again
        // with null arguments and this continuation.
        this.state |= Integer.MIN_VALUE;
        return AdLoaderCoroutines.applyBannerBids(null, null, null, this);
    }
}
