/*
 * Receives reward and paid events for an AdMob rewarded interstitial, reaching the AdMobHandler
 * through the loader's owner. Paid events are recorded as REWARDED_INT revenue in the shared
 * AdManager, and rewards go to onRewardEarned.
 */
package hu.selronia.tibowa.uimanager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.device.AppContext;

public final class RewardedInterEarnedListener implements OnUserEarnedRewardListener, OnPaidEventListener {
    public final RewardedInterLoadCallback rewardedInterLoader;

    public RewardedInterEarnedListener(RewardedInterLoadCallback rewardedInterLoader) {
        this.rewardedInterLoader = rewardedInterLoader;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            // Dividing getValueMicros by 1,000,000.0 gives currency units as a double, so 500,000
            // micros is 0.5; cacheOnly comes from the owner.
            AdsHolder.manager.trackAdRevenue(AdNetwork.AD_MOB, AdFormat.REWARDED_INT, rewardedInterLoader.owner.cacheOnly, adValue.getValueMicros() / 1_000_000.0 , adValue.getCurrencyCode());
        } catch (Exception ex) {
            AppContext.instance.logError("AdAdMob.createRewardedInter() onPaidEvent", ex);
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        try {
            // Without a fragment the reward is only logged; exceptions in either method are logged
            // so they do not escape the SDK callback.
            if (rewardedInterLoader.owner.getFragment() == null) {
                AppContext.instance.logError("AdAdMob.createRewardedInter() fragment=null", new IllegalStateException("AdAdMob.onAdLoaded() fragment=null"));
                return;
            }
            int amount = rewardItem.getAmount();
            String type = rewardItem.getType();
            rewardedInterLoader.owner.onRewardEarned(amount, type);
        } catch (Exception e) {
            AppContext.instance.logError("AdAdMob.createRewardedInter() onUserEarnedReward() ", e);
        }
    }
}
