/* Stand-in for a bundled Appodeal internal (an ad request's holder, machine-made name); called members only. */
package com.appodeal.ads;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

/** A request to cache an ad: its parameters (extends_), with the ad type (throw_). */
public final class lpt4 {
    public final Params extends_;

    public lpt4(AdType adType) {
        this.extends_ = new Params(adType);
    }

    public static final class Params {
        public final AdType throw_;

        public Params(AdType adType) {
            this.throw_ = adType;
        }
    }
}
