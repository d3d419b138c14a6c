/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * An ad unit the merged dispatchers hand on, with the ad type it was made for. */
package com.appodeal.ads;

public class b6 {
    public com.appodeal.ads.modules.common.internal.adtype.AdType adType;

    public com.appodeal.ads.modules.common.internal.adtype.AdType continue_() {
        return adType;
    }

    /** Whether the unit's ad was shown already, so a new one is needed (never, while no ad loads). */
    public boolean shown;

    public boolean super_() {
        return shown;
    }
}
