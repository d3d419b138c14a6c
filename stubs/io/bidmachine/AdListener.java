package io.bidmachine;

import ads4.AdError2;

/** Stand-in for the BidMachine SDK's ad listener: the ad's life events. */
public interface AdListener<T> {
    void onAdLoaded(T ad);

    void onAdLoadFailed(T ad, AdError2 error);

    void onAdShowFailed(T ad, AdError2 error);

    void onAdImpression(T ad);

    void onAdClicked(T ad);

    void onAdExpired(T ad);
}
