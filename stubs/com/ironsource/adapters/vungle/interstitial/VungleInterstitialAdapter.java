/* Stand-in for a class of an ironSource mediation adapter (the SDK is not in the app); called members only. */
package com.ironsource.adapters.vungle.interstitial;

import com.vungle.ads.InterstitialAd;

/** The Vungle interstitial adapter. */
public class VungleInterstitialAdapter {
    /** Shows the interstitial when it can be played (a Vungle ad never loads here). */
    public static void throws_(InterstitialAd ad) {
        if (ad.canPlayAd()) {
            ad.play();
        }
    }
}
