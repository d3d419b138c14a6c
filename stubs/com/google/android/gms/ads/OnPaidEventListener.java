/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads;

public interface OnPaidEventListener
{
    void onPaidEvent(AdValue value);
}
