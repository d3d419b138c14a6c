package hu.selronia.tibowa.ui.watch_face;

import com.applovin.mediation.MaxAd;
import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;

/**
 * Builds the records the ad callbacks hand on.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    /** What a MAX ad earned (MAX reports revenue in US dollars), under the given network name. */
    public static ImpressionLevelData createRevenue(String networkName, MaxAd ad) {
        return new ImpressionLevelData(ad.getRevenue(), "USD", networkName);
    }
}
