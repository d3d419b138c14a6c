package com.appodeal.ads.adapters.admob.unified;

/**
 * Holds the ad that a load listener received, until the adapter shows or destroys it.
 */
public final class UnifiedAdContainer<T> {

    private T ad;

    public void set(T ad) {
        this.ad = ad;
    }

    public T get() {
        return ad;
    }

    public void clear() {
        ad = null;
    }
}
