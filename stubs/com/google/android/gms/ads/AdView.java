/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView
{
    public AdView(Context context)
    {
        super(context);
    }
}
