/*
 * Receives reward and paid events for an AdMob rewarded ad whose loader's target is an
 * AdMobHandler. Paid events become revenue records in the shared AdManager, and earned rewards are
 * handed to the handler's onRewardEarned.
 */
package hu.selronia.tibowa.uimanager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.device.AppContext;

public final class RewardedEarnedListener implements OnUserEarnedRewardListener, OnPaidEventListener {
    public final RewardedLoadCallback rewardedLoader;

    public RewardedEarnedListener(RewardedLoadCallback rewardedLoader) {
        this.rewardedLoader = rewardedLoader;
    }

    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
        try {
            // Revenue is converted from micros to currency units, so 1,250,000 micros becomes
            // 1.25; the handler's cacheOnly flag is passed along with it.
            AdsHolder.manager.trackAdRevenue(AdNetwork.AD_MOB, AdFormat.REWARDED, ((AdMobHandler) rewardedLoader.target).cacheOnly, adValue.getValueMicros() / 1_000_000.0 , adValue.getCurrencyCode());
        } catch (Exception ex) {
            AppContext.instance.logError("AdAdMob.createRewarded() onPaidEvent", ex);
        }
    }

    @Override
    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        try {
            // A null fragment means the reward is logged and dropped, not delivered; other
            // exceptions are also logged so they stay inside this callback.
            if (((AdMobHandler) rewardedLoader.target).getFragment() == null) {
                AppContext.instance.logError("AdAdMob.createRewarded() fragment=null", new IllegalStateException("AdAdMob.onAdLoaded() fragment=null"));
                return;
            }
            int amount = rewardItem.getAmount();
            String type = rewardItem.getType();
            ((AdMobHandler) rewardedLoader.target).onRewardEarned(amount, type);
        } catch (Exception e) {
            AppContext.instance.logError("AdAdMob.createRewarded() onUserEarnedReward() ", e);
        }
    }
}
