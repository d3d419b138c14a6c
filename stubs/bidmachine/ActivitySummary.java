/* Stand-in for a bundled BidMachine network-adapter internal (renamed package); called members only. */
package bidmachine;

import ads.model.LoadType;

import ads4.AdError2;

import mediation.ActivityRecord;
import mediation.AdLoaderCoroutines;

/**
 * The MRAID banner's parameters read from a network unit's server parameters. The SDK's parameter
 * names are not in the app: nothing is read, and isValidFor fails the load.
 */
public final class ActivitySummary {
    public final ActivityRecord record;
    public LoadType loadType;
    public String placementId;
    public boolean useCache;

    public ActivitySummary(ActivityRecord record) {
        this.record = record;
    }

    public boolean isValidFor(AdLoaderCoroutines callback) {
        callback.onAdLoadFailed(AdError2.create("MRAID parameters are not available"));
        return false;
    }
}
