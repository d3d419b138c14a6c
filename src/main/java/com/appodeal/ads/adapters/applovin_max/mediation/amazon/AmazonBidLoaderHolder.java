/*
 * Process-wide singleton, reached through the static instance field, that owns one shared
 * AmazonAdLoader.
 */
package com.appodeal.ads.adapters.applovin_max.mediation.amazon;

public final class AmazonBidLoaderHolder {
    public AmazonBidLoaderHolder() {
    }

    public static final AmazonBidLoaderHolder instance = new AmazonBidLoaderHolder();

    public final AmazonAdLoader loader = new AmazonAdLoader();
}
