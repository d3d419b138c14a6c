/* Stand-in for a bundled Yandex Mobile Ads internal (its ExoPlayer copy) (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.monetization.ads.exo.source.dash;

public class DashMediaSource {
    public static void default_(DashMediaSource source) {
    }

    public static void throws_(DashMediaSource source) {
    }
}
