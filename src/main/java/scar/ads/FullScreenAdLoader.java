/*
 * Loads and shows full-screen ads: interstitial when adType is 0, rewarded otherwise. It passes 0
 * as the base adFormat, so requestAd always builds the request through the AdRequestFactory before
 * calling loadAd here. loadAd hands the request to InterstitialAd.load or RewardedAd.load with the
 * load callback from callbackHolder, which must be the matching InterstitialAdContext or
 * RewardedAdContext. show later reads loadedAd and, when no ad is present, reports an error
 * through errorHandler instead.
 */
package scar.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import ads.AdConfig;
import ads.AdShowable;
import hu.selronia.tibowa.uimanager.InterstitialLoadCallback;
import hu.selronia.tibowa.uimanager.RewardedLoadCallback;
import app.ads4.AdRequestFactory;

public final class FullScreenAdLoader extends AdRequestLoader implements AdShowable {
    // 0 loads an interstitial ad, any other value a rewarded ad
    public final int adType;

    public FullScreenAdLoader(final Context paramContext, final AdConfig paramAdConfig, final AdRequestFactory paramObject, final com.unity3d.scar.adapter.common.com3_2 paramAdErrorHandler, final int adType) {
        super(paramContext, paramAdConfig, paramObject, paramAdErrorHandler, 0);
        this.adType = adType;
    }

    @Override
    public final void loadAd(AdRequest request) {
        // adType 0 needs an InterstitialAdContext in callbackHolder and any other value needs a
        // RewardedAdContext; otherwise the cast fails.
        switch (this.adType) {
            case 0:
                final InterstitialLoadCallback interstitialListener = ((InterstitialAdContext) this.callbackHolder).interstitialListener;
                InterstitialAd.load(this.context, this.adConfig.adUnitId, request, interstitialListener);
                break;
            default:
                final RewardedLoadCallback localRewardedAdLoadCallback = ((RewardedAdContext) this.callbackHolder).rewardedListener;
                RewardedAd.load(this.context, this.adConfig.adUnitId, request, localRewardedAdLoadCallback);
                break;
        }
    }

    @Override
    public final void show(Activity act) {
        switch (this.adType) {
            case 0:
                final InterstitialAd loadedAd = (InterstitialAd) this.loadedAd;
                if (loadedAd != null) loadedAd.show(act);
                else {
                    // With no loaded ad, an error object built from adConfig goes to errorHandler
                    // and nothing is shown.
                    final com.unity3d.scar.adapter.common.Com1_2 localError = com.unity3d.scar.adapter.common.Com1_2.throws_(this.adConfig);
                    this.errorHandler.handleError(localError);
                }
                break;
            default:
                final RewardedAd rewardedAd = (RewardedAd) this.loadedAd;
                if (rewardedAd != null) {
                    // The reward listener from RewardedAdContext is passed in, so the earned
                    // reward is reported to it.
                    rewardedAd.show(act, ((RewardedAdContext) this.callbackHolder).rewardListener);
                } else {
                    final com.unity3d.scar.adapter.common.Com1_2 localError2 = com.unity3d.scar.adapter.common.Com1_2.throws_(this.adConfig);
                    this.errorHandler.handleError(localError2);
                }
                break;
        }
    }
}
