package com.appodeal.ads.adapters.applovin_max.mediation;

import app.coroutine.com3_2;

import com.applovin.mediation.ads.MaxAdView;

public final class BannerLoadContinuation extends com3_2 {
    public int state;
    public Object result;
    public MaxAdView adView;

    public BannerLoadContinuation(com3_2 prev) {
        super(prev);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit flags a resume, so applyBannerBids works from this object, not its three
        // null arguments.
        this.state |= Integer.MIN_VALUE;
        return AdLoaderCoroutines.applyBannerBids(null, null, null, this);
    }
}
