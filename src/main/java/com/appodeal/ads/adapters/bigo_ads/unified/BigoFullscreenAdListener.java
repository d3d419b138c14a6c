/*
 * Translates Bigo load, interaction and reward events into calls on one unified fullscreen
 * callback. A load failure arrives through onError and is passed on as the mapped network error,
 * while onAdError is reported as a show failure. Impressions, clicks, closes and rewards are
 * forwarded directly. onAdLoaded is empty and is the only event method that is not final, so
 * subclasses supply the handling of a successful load.
 */
package com.appodeal.ads.adapters.bigo_ads.unified;

import androidx.annotation.NonNull;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.bigo_ads.BigoAdsNetwork;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;

import java.util.Objects;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardAdInteractionListener;

public abstract class BigoFullscreenAdListener implements AdLoadListener, AdInteractionListener, RewardAdInteractionListener {

    public final UnifiedFullscreenAdCallback callback;

    public BigoFullscreenAdListener(@NonNull UnifiedFullscreenAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(@NonNull Ad ad) {

    }

    @Override
    public final void onAdError(@NonNull AdError adError) {
        callback.printError(adError.getMessage(), adError.getCode());
        // Objects.requireNonNull throws NullPointerException when the error has no message, after
        // printError has already logged it.
        callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(Objects.requireNonNull(adError.getMessage()), adError.getCode()));
    }

    @Override
    public final void onError(@NonNull AdError adError) {
        callback.printError(adError.getMessage(), adError.getCode());
        callback.onAdLoadFailed(BigoAdsNetwork.Companion.mapError(adError));
    }

    @Override
    public final void onAdImpression() {
        callback.onAdShown();
    }

    @Override
    public final void onAdClicked() {
        callback.onAdClicked();
    }

    @Override
    public final void onAdOpened() {

    }

    @Override
    public final void onAdClosed() {
        callback.onAdClosed();
    }

    @Override
    public final void onAdRewarded() {
        // A reward event is reported to the callback as the ad having finished.
        callback.onAdFinished();
    }
}
