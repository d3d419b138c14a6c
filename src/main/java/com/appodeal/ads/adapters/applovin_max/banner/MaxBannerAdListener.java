/*
 * Relays AppLovin MAX ad-view events for a banner or MREC to a UnifiedViewAdCallback. Only load
 * failures, clicks and display failures are forwarded; load success, display, hide, expand and
 * collapse are ignored. Every forwarded event goes through viewAdCallback, which is set by the
 * two-argument constructor that the other two delegate to.
 */
package com.appodeal.ads.adapters.applovin_max.banner;

import app.base.AdCallbackBase;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxAdWaterfallInfo;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.appodeal.ads.ShowError;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedViewAdCallback;

import hu.selronia.tibowa.ui.watch_face.BundleFactory;

import java.util.Objects;

public final class MaxBannerAdListener extends AdCallbackBase implements MaxAdViewAdListener {

    public final UnifiedViewAdCallback viewAdCallback;
    public MaxAdView adView;
    public String adUnitId;
    public int format;
    /**
     * Only stored here; all forwarded events go through viewAdCallback instead.
     */
    public UnifiedViewAdCallback callback;

    public MaxBannerAdListener(MaxAdView adView, UnifiedBannerCallback callback, String adUnitId) {
        this((UnifiedViewAdCallback) callback, adUnitId);
        // Format code 0 marks a banner and the MREC constructor uses 1; the two-argument
        // constructor leaves the default 0.
        format = 0; // banner
        this.adView = adView;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public MaxBannerAdListener(MaxAdView adView, UnifiedMrecCallback callback, String adUnitId) {
        this((UnifiedViewAdCallback) callback, adUnitId);
        format = 1; // MREC
        this.adView = adView;
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    /**
     * Sets only viewAdCallback, so used alone it leaves adView, callback and adUnitId null.
     */
    public MaxBannerAdListener(UnifiedViewAdCallback viewAdCallback, String adUnitId) {
        super(viewAdCallback, adUnitId);
        this.viewAdCallback = viewAdCallback;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Waterfall details, when present, are reported before the failure, so they reach the
        // callback first.
        MaxAdWaterfallInfo waterfall = error.getWaterfall();
        if (waterfall != null) {
            viewAdCallback.onAdditionalInfoLoaded(BundleFactory.wrapWaterfall(waterfall));
        }
        // The error is logged with the ad unit id, then converted into the load error that is
        // passed on.
        viewAdCallback.printError(adUnitId, error.getCode());
        viewAdCallback.onAdLoadFailed(BundleFactory.toLoadError(error));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        viewAdCallback.onAdClicked();
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        viewAdCallback.printError(error.getMessage(), error.getCode());
        // requireNonNull throws NullPointerException when MAX gives no message, so onAdShowFailed
        // is not reached in that case.
        viewAdCallback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(
                Objects.requireNonNull(error.getMessage()),
                error.getCode()
        ));
    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {
    }
}
