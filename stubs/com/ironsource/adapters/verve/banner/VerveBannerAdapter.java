/* Stand-in for a bundled ironSource Verve adapter internal (machine-made name); called members only. */
package com.ironsource.adapters.verve.banner;

/** The Verve SDK is not in the app: the adapter has no banner to release. */
public class VerveBannerAdapter {
    public static void throws_(VerveBannerAdapter adapter) {
    }

    /** The Verve SDK is not in the app: there is no banner to load for the zone. */
    public static void default_(net.pubnative.lite.sdk.views.HyBidAdView adView, String zoneId, VerveBannerAdListener listener) {
    }
}
