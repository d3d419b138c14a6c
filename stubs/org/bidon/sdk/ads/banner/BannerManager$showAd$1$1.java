/* Stand-in for a bundled mediation SDK internal (machine-made name); called members only. */
package org.bidon.sdk.ads.banner;

import org.bidon.sdk.ads.Ad;
import org.bidon.sdk.logs.analytic.AdValue;

/** No banner is ever shown, so there is no revenue to report for one. */
public class BannerManager$showAd$1$1 {
    public static void finally_(BannerManager manager, Ad ad, AdValue value) {
    }
}
