package com.appodeal.ads.adapters.applovin_max.mediation.amazon;

/**
 * Singleton whose static instance owns a single AmazonAdLoader, created when the class is
 * initialised.
 */
public final class AmazonLoaderHolder {
    public AmazonLoaderHolder() {
    }

    public static final AmazonLoaderHolder instance = new AmazonLoaderHolder();

    public final AmazonAdLoader loader = new AmazonAdLoader();
}
