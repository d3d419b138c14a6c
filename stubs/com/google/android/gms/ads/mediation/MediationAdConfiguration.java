/* Stand-in for Google Mobile Ads mediation API: the types a custom-event adapter hands back to AdMob (AdMob here never fills, so it never asks for one). */
package com.google.android.gms.ads.mediation;

import android.content.Context;

/** What AdMob tells a custom event about one request. */
public class MediationAdConfiguration
{
    private final Context context;

    public MediationAdConfiguration(Context context)
    {
        this.context = context;
    }

    public Context getContext()
    {
        return context;
    }
}
