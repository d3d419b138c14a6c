/*
 * Listens for AppLovin MAX rewarded-ad events. It passes the callback and ad type to
 * AdLoaderCoroutines, which must supply the remaining listener methods since this final class
 * defines only the reward event.
 */
package com.appodeal.ads.adapters.applovin_max.rewarded_video;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.appodeal.ads.adapters.applovin_max.AdLoaderCoroutines;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

public final class RewardedVideoListener extends AdLoaderCoroutines implements MaxRewardedAdListener {
    public final UnifiedRewardedCallback rewardedCallback;

    public RewardedVideoListener(UnifiedRewardedCallback rewardedCallback, String adType) {
        super(rewardedCallback, adType);
        this.rewardedCallback = rewardedCallback;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // A granted reward is reported only as the ad finishing; the reward object itself is not
        // passed on.
        rewardedCallback.onAdFinished();
    }
}
