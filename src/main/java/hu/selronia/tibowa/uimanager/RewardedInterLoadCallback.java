/*
 * Load callback for an AdMob rewarded interstitial. It ignores successful loads and, on failure,
 * calls the owner's handleRewardedInterFailed if the owner still has a fragment.
 */
package hu.selronia.tibowa.uimanager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import app.device.AppContext;

public final class RewardedInterLoadCallback extends RewardedInterstitialAdLoadCallback {

    public final AdMobHandler owner;

    public RewardedInterLoadCallback(AdMobHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        try {
            // A null fragment skips handleRewardedInterFailed and is only logged; any exception
            // from the handler is also logged, not rethrown.
            if (owner.getFragment() == null) {
                AppContext.instance.logError("AdAdMob.onAdLoadFailed() fragment=null", new IllegalStateException("AdAdMob.onAdLoadFailed() fragment=null"));
                return;
            }
            owner.handleRewardedInterFailed();
        } catch (Exception e) {
            AppContext.instance.logError("AdAdMob.createRewardedInter() onAdLoadFailed", e);
        }
    }
}
