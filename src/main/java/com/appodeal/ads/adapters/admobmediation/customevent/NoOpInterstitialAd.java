/*
 * Meets AdMob's mediation interstitial contract with a showAd that does nothing, so showing it has
 * no effect.
 */
package com.appodeal.ads.adapters.admobmediation.customevent;

import android.content.Context;

import com.google.android.gms.ads.mediation.MediationInterstitialAd;

public final class NoOpInterstitialAd implements MediationInterstitialAd {
    @Override
    public final void showAd(Context context) {
        // Noop
    }
}
