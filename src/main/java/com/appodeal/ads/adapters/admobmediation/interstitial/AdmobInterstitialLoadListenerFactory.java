/*
 * Overrides AdmobInterstitial's load-listener factory so that interstitial loads report through
 * AdmobInterstitialLoadListener, handing it the same callback and container the base passes in.
 * Each call creates a new listener.
 */
package com.appodeal.ads.adapters.admobmediation.interstitial;

import com.appodeal.ads.adapters.admob.interstitial.AdmobInterstitial;
import com.appodeal.ads.adapters.admob.unified.UnifiedAdContainer;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdmobInterstitialLoadListenerFactory extends AdmobInterstitial {
    @Override
    public final InterstitialAdLoadCallback createLoadListener(UnifiedInterstitialCallback callback, UnifiedAdContainer container) {
        return new AdmobInterstitialLoadListener(callback, container);
    }
}
