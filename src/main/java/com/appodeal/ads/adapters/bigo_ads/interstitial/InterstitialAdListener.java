/*
 * Wraps either an interstitial adapter or a rewarded ad for the Bigo fullscreen listener base,
 * handing the matching unified callback to the superclass. The interstitial adapter uses one
 * instance both as the load listener and, at show time, as the interaction listener.
 */
package com.appodeal.ads.adapters.bigo_ads.interstitial;

import com.appodeal.ads.adapters.bigo_ads.rewarded.BigoRewardedAd;
import com.appodeal.ads.adapters.bigo_ads.unified.BigoFullscreenAdListener;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

import sg.bigo.ads.api.Ad;

public final class InterstitialAdListener extends BigoFullscreenAdListener {
    // 0 for interstitial, 1 for rewarded
    public final int adType;
    /**
     * Holds whichever object the chosen constructor received, either the interstitial adapter or
     * the rewarded ad; adType tells the two apart.
     */
    public final UnifiedFullscreenAd fullscreenAd;

    public InterstitialAdListener(InterstitialAdapter interstitialAdapter, UnifiedInterstitialCallback unifiedInterstitialCallback) {
        super(unifiedInterstitialCallback);
        adType = 0;
        // getClass throws NullPointerException on a null callback, which rejects it at
        // construction.
        unifiedInterstitialCallback.getClass();
        this.fullscreenAd = interstitialAdapter;
    }

    public InterstitialAdListener(BigoRewardedAd bigoRewardedAd, UnifiedRewardedCallback unifiedRewardedCallback) {
        super(unifiedRewardedCallback);
        adType = 1;
        unifiedRewardedCallback.getClass();
        this.fullscreenAd = bigoRewardedAd;
    }

    @Override
    public final void onAdLoaded(Ad ad) {}
}
