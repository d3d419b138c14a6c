/* Stand-in for a bundled ironSource MobileFuse adapter internal (machine-made name); called members only. */
package com.ironsource.adapters.mobilefuse.banner;

/** The MobileFuse SDK is not in the app: the adapter has no banner to release. */
public class MobileFuseBannerAdapter {
    public static void throws_(MobileFuseBannerAdapter adapter) {
    }
}
