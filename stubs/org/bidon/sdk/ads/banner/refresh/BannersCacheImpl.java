/* Stand-in for a bundled mediation SDK internal (machine-made member name); called members only. */
package org.bidon.sdk.ads.banner.refresh;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import org.bidon.sdk.ads.banner.BannerView;

/** No banner is ever cached here (none loads), so a change to the cache does nothing. */
public class BannersCacheImpl {
    public static void default_(Function3<?, ?, ?, ?> builder, Pair<?, ?> change, BannerView view) {
    }
}
