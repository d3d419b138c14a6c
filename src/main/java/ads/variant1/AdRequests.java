package ads.variant1;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import ads.mediation.ActivitySummary;

import ads3.AdUnitConfig;
import ads3.GamAdCache;

/** The request builder of adapter variant 1: the same request as variant 0's. */
public final class AdRequests {

    public static AdManagerAdRequest buildRequest(GamAdCache adCache, AdUnitConfig adUnitConfig) {
        return ActivitySummary.buildRequest(adCache, adUnitConfig);
    }
}
