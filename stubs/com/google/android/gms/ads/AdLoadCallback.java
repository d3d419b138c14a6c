/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT>
{
    public void onAdLoaded(AdT ad)
    {
    }

    public void onAdFailedToLoad(LoadAdError error)
    {
    }
}
