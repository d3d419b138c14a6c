package com.appodeal.ads.adapters.admob.rewarded_video;

import android.app.Activity;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdContainer;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobAdUnitParams;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Loads one AdMob rewarded ad into a container and shows it from there; the load listener comes
 * from the subclass. An earned reward finishes the ad.
 */
public abstract class AdmobRewarded extends UnifiedRewarded<UnifiedAdmobAdUnitParams> {

    public final UnifiedAdContainer<RewardedAd> container = new UnifiedAdContainer<>();

    public abstract RewardedAdLoadCallback createLoadListener(UnifiedRewardedCallback callback, UnifiedAdContainer container);

    @Override
    public void load(ContextProvider contextProvider, UnifiedRewardedParams params, UnifiedAdmobAdUnitParams adUnitParams, UnifiedRewardedCallback callback) {
        RewardedAd.load(contextProvider.getApplicationContext(), adUnitParams.adUnitId, UnifiedAdmobNetwork.createRequest(), createLoadListener(callback, container));
    }

    @Override
    public void show(Activity activity, UnifiedRewardedCallback callback) {
        RewardedAd ad = container.get();
        if (ad == null) {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
            return;
        }
        ad.show(activity, reward -> callback.onAdFinished());
    }

    @Override
    public void onDestroy() {
        container.clear();
    }
}
