package com.appodeal.ads.adapters.iab.vast.unified;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAd;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.mobilefuse.sdk.AdError;
import com.mobilefuse.sdk.MobileFuseBannerAd;
import com.mobilefuse.sdk.MobileFuseInterstitialAd;
import com.mobilefuse.sdk.MobileFuseRewardedAd;

import java.util.Objects;

import lpta.Transport;

/**
 * Hands a MobileFuse ad's events to the SDK's callback: one bridge serves the interstitial and
 * rewarded adapters (with their owner) and the MREC adapter (with its banner view).
 */
public final class AdCallbackBridge implements MobileFuseInterstitialAd.Listener, MobileFuseRewardedAd.Listener, MobileFuseBannerAd.Listener {

    public final UnifiedAd owner;
    public final UnifiedAdCallback callback;
    public final MobileFuseBannerAd bannerAd;

    public AdCallbackBridge(UnifiedAd owner, UnifiedInterstitialCallback callback) {
        this.owner = owner;
        this.callback = callback;
        this.bannerAd = null;
    }

    public AdCallbackBridge(UnifiedAd owner, UnifiedRewardedCallback callback) {
        this.owner = owner;
        this.callback = callback;
        this.bannerAd = null;
    }

    public AdCallbackBridge(UnifiedMrecCallback callback, MobileFuseBannerAd bannerAd) {
        this.owner = null;
        this.callback = callback;
        this.bannerAd = bannerAd;
    }

    @Override
    public void onAdLoaded() {
        if (callback instanceof UnifiedFullscreenAdCallback) {
            ((UnifiedFullscreenAdCallback) callback).onAdLoaded();
        } else {
            ((UnifiedMrecCallback) callback).onAdLoaded(bannerAd, MobileFuseBannerAd.AdSize.BANNER_300x250.getHeight());
        }
    }

    @Override
    public void onAdNotFilled() {
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onAdRendered() {
        callback.onAdShown();
    }

    @Override
    public void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public void onAdExpired() {
        callback.onAdExpired();
    }

    @Override
    public void onAdError(AdError error) {
        callback.printError(error.getErrorMessage(), error.getErrorCode());
        LoadingError loadingError = Transport.toLoadingError(error);
        if (loadingError == LoadingError.ShowFailed) {
            callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(Objects.requireNonNull(error.getErrorMessage()), error.getErrorCode()));
        } else {
            callback.onAdLoadFailed(loadingError);
        }
    }

    @Override
    public void onAdClosed() {
        if (callback instanceof UnifiedFullscreenAdCallback) {
            ((UnifiedFullscreenAdCallback) callback).onAdClosed();
        }
    }

    @Override
    public void onUserEarnedReward() {
        if (callback instanceof UnifiedFullscreenAdCallback) {
            ((UnifiedFullscreenAdCallback) callback).onAdFinished();
        }
    }
}
