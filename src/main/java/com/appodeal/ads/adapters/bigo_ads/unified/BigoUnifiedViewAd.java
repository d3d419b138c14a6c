package com.appodeal.ads.adapters.bigo_ads.unified;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.bigo_ads.BigoAdsNetwork;
import com.appodeal.ads.unified.UnifiedViewAdCallback;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdInteractionListener;
import sg.bigo.ads.api.AdLoadListener;

/**
 * One listener object takes both load and interaction events for a banner or MREC. Subclasses
 * decide what a successful load does.
 */
public abstract class BigoUnifiedViewAd implements AdLoadListener, AdInteractionListener {

    public final UnifiedViewAdCallback viewCallback;

    public BigoUnifiedViewAd(UnifiedViewAdCallback callback) {
        this.viewCallback = callback;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onError(AdError adError) {
        viewCallback.printError(adError.getMessage(), adError.getCode());
        viewCallback.onAdLoadFailed(BigoAdsNetwork.mapError(adError));
    }

    @Override
    public final void onAdError(AdError adError) {
        viewCallback.printError(adError.getMessage(), adError.getCode());
        viewCallback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(adError.getMessage(), adError.getCode()));
    }

    @Override
    public final void onAdImpression() {
        viewCallback.onAdShown();
    }

    @Override
    public final void onAdClicked() {
        viewCallback.onAdClicked();
    }

    @Override
    public final void onAdOpened() {
    }

    @Override
    public final void onAdClosed() {
    }
}
