/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads;

public interface InterstitialCallbacks
{
    void onInterstitialLoaded(boolean isPrecache);

    void onInterstitialFailedToLoad();

    void onInterstitialShown();

    void onInterstitialShowFailed();

    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialExpired();
}
