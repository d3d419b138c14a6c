/*
 * Continuation for AdLoaderCoroutines.applyInterstitialBids, holding the MaxInterstitialAd across
 * its suspension.
 */
package com.appodeal.ads.adapters.applovin_max.mediation;

import app.coroutine.ContinuationImpl;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialLoadContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public MaxInterstitialAd ad;

    public InterstitialLoadContinuation(ContinuationImpl prev) {
        super(prev);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resuming records the result, sets the sign bit of state and re-enters
        // applyInterstitialBids with null arguments and this continuation.
        this.state |= Integer.MIN_VALUE;
        return AdLoaderCoroutines.applyInterstitialBids(null, null, this);
    }
}
