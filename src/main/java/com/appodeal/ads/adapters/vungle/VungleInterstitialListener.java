package com.appodeal.ads.adapters.vungle;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.vungle.ads.BaseAd;
import com.vungle.ads.BaseAdListener;
import com.vungle.ads.NetworkTimeoutError;
import com.vungle.ads.NetworkUnreachable;
import com.vungle.ads.VungleError;

/**
 * Forwards a Vungle interstitial's events to its Appodeal callback.
 */
public final class VungleInterstitialListener implements BaseAdListener {

    public final UnifiedInterstitialCallback callback;

    public VungleInterstitialListener(UnifiedInterstitialCallback callback) {
        this.callback = callback;
    }

    public void onAdLoaded(BaseAd baseAd) {
        callback.onAdLoaded();
    }

    public void onAdEnd(BaseAd baseAd) {
        callback.onAdClosed();
    }

    @Override
    public void onAdClicked(BaseAd baseAd) {
        callback.onAdClicked();
    }

    @Override
    public void onAdFailedToLoad(BaseAd baseAd, VungleError adError) {
        callback.printError(adError.getErrorMessage(), adError.getCode());
        if (adError instanceof NetworkTimeoutError) {
            callback.onAdLoadFailed(LoadingError.TimeoutError);
        } else if (adError instanceof NetworkUnreachable) {
            callback.onAdLoadFailed(LoadingError.ConnectionError);
        } else {
            callback.onAdLoadFailed(LoadingError.InternalError);
        }
    }

    @Override
    public void onAdFailedToPlay(BaseAd baseAd, VungleError adError) {
        callback.printError(adError.getErrorMessage(), adError.getCode());
        callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(adError.getErrorMessage(), adError.getCode()));
    }

    @Override
    public void onAdLeftApplication(BaseAd baseAd) {
    }

    @Override
    public void onAdStart(BaseAd baseAd) {
        callback.onAdShown();
    }
}
