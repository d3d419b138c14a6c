/* Stand-in for Google Mobile Ads mediation API: the types a custom-event adapter hands back to AdMob (AdMob here never fills, so it never asks for one). */
package com.google.android.gms.ads.mediation;

import android.content.Context;

public class MediationBannerAdConfiguration extends MediationAdConfiguration
{
    public MediationBannerAdConfiguration(Context context)
    {
        super(context);
    }
}
