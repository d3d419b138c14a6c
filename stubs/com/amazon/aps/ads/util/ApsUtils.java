/* Stand-in for the Amazon APS SDK's ad helpers (the Kotlin companion's members under the minifier's names) that
 * app.ads5.ApsAdTask runs in the background and on completion; called members only. No APS ad ever arrives. */
package com.amazon.aps.ads.util;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.shared.util.ApsResult;

public final class ApsUtils {
    private ApsUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** The ad's background work: nothing to do for an ad that never loaded, so it did not succeed. */
        public static Object throws_(ApsAd ad) {
            return Boolean.FALSE;
        }

        /** The work's completion: nothing follows for an ad that never loaded. */
        public static void default_(ApsAd ad, ApsResult result, Boolean value) {
        }
    }
}
