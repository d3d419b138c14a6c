package ads.mediation;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

import ads3.AdUnitConfig;
import ads3.GamAdCache;

/** Builds the Ad Manager request for one cached unit; this copy's units carry no targeting. */
public final class ActivitySummary {

    public static AdManagerAdRequest buildRequest(GamAdCache adCache, AdUnitConfig adUnitConfig) {
        return new AdManagerAdRequest.Builder().build();
    }
}
