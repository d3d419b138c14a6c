/* Stand-in for the MobileFuse SDK: no ad server here; every load ends in no fill. */
package com.mobilefuse.sdk;

/** What every MobileFuse ad tells its listener. */
public interface BaseAdListener
{
    void onAdLoaded();

    void onAdNotFilled();

    void onAdRendered();

    void onAdClicked();

    void onAdExpired();

    void onAdError(AdError error);
}
