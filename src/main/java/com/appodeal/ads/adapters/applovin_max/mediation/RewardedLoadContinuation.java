package com.appodeal.ads.adapters.applovin_max.mediation;

import app.coroutine.com3_2;

import com.applovin.mediation.ads.MaxRewardedAd;

public final class RewardedLoadContinuation extends com3_2 {
    public int state;
    public Object result;
    public MaxRewardedAd ad;

    public RewardedLoadContinuation(com3_2 prev) {
        super(prev);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit flags a resume; applyRewardedBids then reads saved state here instead of
        // its null arguments.
        this.state |= Integer.MIN_VALUE;
        return AdLoaderCoroutines.applyRewardedBids(null, null, this);
    }
}
