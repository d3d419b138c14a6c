/* Stand-in for Google Mobile Ads mediation API: the types a custom-event adapter hands back to AdMob (AdMob here never fills, so it never asks for one). */
package com.google.android.gms.ads.mediation;

import android.view.View;

/** A banner that a custom event loaded: AdMob places its view. */
public interface MediationBannerAd
{
    View getView();
}
