/* Stand-in for a bundled ironSource LevelPlay SDK internal (machine-made names); called members only.
 * The SDK is not in the app: no native ad loads, so its listener hand-offs (app.nativead.NativeAdRunnable) do nothing. */
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void extends_(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
    }

    public static void super_(LevelPlayNativeAd nativeAd, AdInfo adInfo) {
    }
}
