package com.appodeal.ads.adapters.applovin_max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.NoFill;
import com.appodeal.ads.ShowError;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;

/**
 * Forwards a MAX full-screen ad's events to its Appodeal callback; the rewarded listener extends it
 * with the reward.
 */
public class AdLoaderCoroutines implements MaxAdListener {

    public final UnifiedFullscreenAdCallback callback;
    public final String adType;

    public AdLoaderCoroutines(UnifiedFullscreenAdCallback callback, String adType) {
        this.callback = callback;
        this.adType = adType;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        callback.onAdLoaded();
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        callback.printError(error.getMessage(), error.getCode());
        callback.onAdLoadFailed(error.getCode() == NoFill.NO_FILL ? LoadingError.NoFill : LoadingError.InternalError);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        callback.onAdShown();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        callback.printError(error.getMessage(), error.getCode());
        callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(error.getMessage(), error.getCode()));
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        callback.onAdClicked();
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        callback.onAdClosed();
    }
}
