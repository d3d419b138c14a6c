/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.ads;

public interface NativeCallbacks
{
    void onNativeLoaded();

    void onNativeFailedToLoad();

    void onNativeShown(NativeAd nativeAd);

    void onNativeShowFailed(NativeAd nativeAd);

    void onNativeClicked(NativeAd nativeAd);

    void onNativeExpired();
}
