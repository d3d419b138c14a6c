/* Stand-in for a bundled Appodeal IAB adapter internal (machine-made name); called members only. */
package com.appodeal.ads.adapters.bidon.interstitial;

/** The IAB interstitial adapter: the ad (default_; the MRAID/VAST ad of the IAB adapter) it loads once the network started. */
public final class com2_2 {
    public final Object default_;

    public com2_2(Object ad) {
        default_ = ad;
    }
}
