/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener
{
    void onInitializationComplete(InitializationStatus status);
}
