/*
 * Continuation for AmazonAdLoader.loadBid, bound to the loader that created it, so a resumption
 * calls loadBid on that same instance.
 */
package com.appodeal.ads.adapters.applovin_max.mediation.amazon;

import app.coroutine.ContinuationImpl;

public final class AmazonLoadContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public AmazonAdLoader currentLoader;
    public final AmazonAdLoader loader;

    public AmazonLoadContinuation(AmazonAdLoader loaderInstance, ContinuationImpl prev) {
        super(prev);
        loader = loaderInstance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of state is set before re-entering loadBid with a null first argument, a
        // zero second argument and this continuation.
        this.state |= Integer.MIN_VALUE;
        return loader.loadBid(null, 0L, this);
    }
}
