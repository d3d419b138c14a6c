package io.bidmachine;

/** Stand-in for the BidMachine SDK's rewarded-ad listener: an ad listener that also hears the reward. */
public interface AdRewardedListener<T> extends AdListener<T> {
    void onAdRewarded(T ad);
}
