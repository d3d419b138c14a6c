/*
 * Receives the outcome of an AdMob interstitial load for which this object serves as the load
 * callback. It shares its container with the code that created it, and a successful load leaves
 * the ad in that container.
 */
package com.appodeal.ads.adapters.admobmediation.interstitial;

import com.appodeal.ads.adapters.admob.unified.UnifiedAdContainer;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdmobNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps a loaded interstitial in the container and reports loads and load failures to the
 * unified interstitial callback.
 */
public final class AdmobInterstitialLoadListener extends InterstitialAdLoadCallback {
    public final UnifiedInterstitialCallback callback;
    public final UnifiedAdContainer container;

    public AdmobInterstitialLoadListener(UnifiedInterstitialCallback callback, UnifiedAdContainer container) {
        this.callback = callback;
        this.container = container;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored before onAdLoaded fires, so code reacting to that callback can already
        // read it from the container.
        container.set(interstitialAd);
        callback.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The failure path matches the banner listener: the raw message and code are printed, then
        // the error mapped by UnifiedAdmobNetwork.mapError is reported.
        callback.printError(loadAdError.getMessage(), loadAdError.getCode());
        callback.onAdLoadFailed(UnifiedAdmobNetwork.mapError(loadAdError));
    }
}
