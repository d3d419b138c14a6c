package com.appodeal.ads.adapters.applovin_max.mediation;

import app.coroutine.com3_2;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class InterstitialLoadContinuation extends com3_2 {
    public int state;
    public Object result;
    public MaxInterstitialAd ad;

    public InterstitialLoadContinuation(com3_2 prev) {
        super(prev);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit flags a resume; applyInterstitialBids then reads saved state here instead
        // of its null arguments.
        this.state |= Integer.MIN_VALUE;
        return AdLoaderCoroutines.applyInterstitialBids(null, null, this);
    }
}
