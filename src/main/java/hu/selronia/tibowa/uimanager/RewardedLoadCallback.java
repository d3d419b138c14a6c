/*
 * Handles AdMob rewarded-ad load failures for a target chosen by kind. Kind 0 is an AdMobHandler,
 * whose handleRewardedFailed runs while it still has a fragment; 1 is a RewardedAdContext and any
 * other value a RewardedAdHolder, whose handlers receive the error code and text. Successful loads
 * do nothing here. Kind 0 instances also link FullScreenAdCallback and RewardedEarnedListener to
 * the AdMobHandler through target.
 */
package hu.selronia.tibowa.uimanager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.device.AppContext;
import ads.banner.RewardedAdHolder;
import scar.ads.RewardedAdContext;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    /**
     * Fixes the class target is cast to; a mismatch throws ClassCastException when a failure
     * arrives.
     */
    public final int kind;
    public final Object target;

    public RewardedLoadCallback(Object target, int id) {
        this.kind = id;
        this.target = target;
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (kind) {
            // Rewarded
            case 0:
                try {
                    // A null fragment is logged and skips handleRewardedFailed; exceptions are
                    // caught and logged.
                    if (((AdMobHandler) target).getFragment() == null) {
                        AppContext.instance.logError("AdAdMob.onAdFailedToLoad() fragment=null", new IllegalStateException("AdAdMob.onAdFailedToLoad() fragment=null"));
                        return;
                    }
                    ((AdMobHandler) target).handleRewardedFailed();
                } catch (Exception e) {
                    AppContext.instance.logError("AdAdMob.createRewarded() onAdFailedToLoad() ", e);
                }
                return;
            // Rewarded
            case 1:
                // The superclass is called first, then the code and toString text go to the
                // handler.
                super.onAdFailedToLoad(loadAdError);
                ((RewardedAdContext) target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
            // Rewarded
            default:
                super.onAdFailedToLoad(loadAdError);
                ((RewardedAdHolder) target).handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
                break;
        }
    }
}
