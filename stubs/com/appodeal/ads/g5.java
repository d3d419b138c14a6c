/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * An ad network; the SDK is not in the app and no ad ever fills, so it loads and releases nothing. */
package com.appodeal.ads;

public class g5 {
    public void extends_(com.appodeal.ads.context.com7 context, b6 adUnit, w0_2 request) {
    }

    public void package__2() {
    }

    /** The network's loaded ad, its params and its callback; none while no ad fills. */
    public com.appodeal.ads.unified.UnifiedAd throw_;
    public com.appodeal.ads.unified.UnifiedAdParams while_;
    public com.appodeal.ads.unified.UnifiedAdCallback import_;

    /** The network the ad object belongs to. */
    public AdNetwork default_;
}
