/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads.admanager;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

/** An Ad Manager banner slot: asked for an ad, it stays empty. */
public final class AdManagerAdView extends BaseAdView
{
    /** A static field of the minified SDK that the mediation adapters read to see that the Ad Manager classes are there. */
    public static int final_;

    public AdManagerAdView(Context context)
    {
        super(context);
    }
}
