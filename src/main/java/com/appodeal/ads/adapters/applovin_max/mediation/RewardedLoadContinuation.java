/*
 * Continuation for AdLoaderCoroutines.applyRewardedBids, holding the MaxRewardedAd across its
 * suspension.
 */
package com.appodeal.ads.adapters.applovin_max.mediation;

import app.coroutine.ContinuationImpl;

import com.applovin.mediation.ads.MaxRewardedAd;

public final class RewardedLoadContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public MaxRewardedAd ad;

    public RewardedLoadContinuation(ContinuationImpl prev) {
        super(prev);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Resuming records the result, sets the sign bit of state and calls applyRewardedBids
        // again with null arguments and this continuation.
        this.state |= Integer.MIN_VALUE;
        return AdLoaderCoroutines.applyRewardedBids(null, null, this);
    }
}
