/*
 * Keeps the suspended state of AdLoaderCoroutines.fetchAmazonBids between resumptions: the formats
 * collection, its iterator and the current MaxAdFormat.
 */
package com.appodeal.ads.adapters.applovin_max.mediation;

import app.coroutine.ContinuationImpl;

import com.applovin.mediation.MaxAdFormat;

import java.util.Collection;
import java.util.Iterator;

public final class AdFormatLoadContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public Collection formats;
    public Iterator iterator;
    public MaxAdFormat adFormat;

    public AdFormatLoadContinuation(ContinuationImpl prev) {
        super(prev);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of state is set before re-entering fetchAmazonBids with null arguments and
        // this object as its continuation.
        this.state |= Integer.MIN_VALUE;
        return AdLoaderCoroutines.fetchAmazonBids(null, null, this);
    }
}
