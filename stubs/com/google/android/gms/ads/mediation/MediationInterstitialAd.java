/* Stand-in for Google Mobile Ads mediation API: the types a custom-event adapter hands back to AdMob (AdMob here never fills, so it never asks for one). */
package com.google.android.gms.ads.mediation;

import android.content.Context;

/** An interstitial that a custom event loaded: AdMob asks it to show. */
public interface MediationInterstitialAd
{
    void showAd(Context context);
}
