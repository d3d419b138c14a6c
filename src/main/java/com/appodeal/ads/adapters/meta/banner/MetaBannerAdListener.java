/*
 * Forwards Meta AdListener events to the unified callback chosen by viewType: errors and clicks go
 * to a banner callback when viewType is 0 and to an MREC callback for any other value. The
 * callback given at construction must be of the matching type, or the cast in each handler throws
 * ClassCastException.
 */
package com.appodeal.ads.adapters.meta.banner;

import com.appodeal.ads.adapters.meta.MetaNetwork;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedViewAd;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class MetaBannerAdListener implements AdListener {
    // 0 for banner callbacks, anything else for MREC callbacks.
    public final int viewType;
    public final UnifiedViewAd ad;
    public final UnifiedViewAdCallback callback;

    public MetaBannerAdListener(UnifiedViewAd unifiedViewAd, UnifiedViewAdCallback unifiedViewAdCallback, int viewType) {
        this.viewType = viewType;
        this.ad = unifiedViewAd;
        this.callback = unifiedViewAdCallback;
    }

    /**
     * Destroys the failed ad when one is given and logs the error message and code only when
     * adError is non-null. It then reports a load failure through MetaNetwork.mapError in every
     * case, even when the error is null.
     */
    @Override // com.facebook.ads.AdListener
    public void onError(Ad ad, AdError adError) {
        switch (viewType) {
            case 0: {
                UnifiedBannerCallback unifiedBannerCallback = (UnifiedBannerCallback) this.callback;
                if (ad != null) {
                    ad.destroy();
                }
                if (adError != null) {
                    unifiedBannerCallback.printError(adError.getErrorMessage(), Integer.valueOf(adError.getErrorCode()));
                }
                unifiedBannerCallback.onAdLoadFailed(MetaNetwork.mapError(adError));
                return;
            }
            default: {
                UnifiedMrecCallback unifiedMrecCallback = (UnifiedMrecCallback) this.callback;
                if (ad != null) {
                    ad.destroy();
                }
                if (adError != null) {
                    unifiedMrecCallback.printError(adError.getErrorMessage(), Integer.valueOf(adError.getErrorCode()));
                }
                unifiedMrecCallback.onAdLoadFailed(MetaNetwork.mapError(adError));
                return;
            }
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    /**
     * Reports the click with no arguments, so the Ad passed in is not read.
     */
    @Override
    public void onAdClicked(Ad ad) {
        switch (viewType) {
            case 0:
                ((UnifiedBannerCallback) this.callback).onAdClicked();
                return;
            default:
                ((UnifiedMrecCallback) this.callback).onAdClicked();
                return;
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        int viewType = this.viewType;
    }

    private void onAdRecycled(Ad ad) {
    }

    private void onAdDetached(Ad ad) {
    }
}
