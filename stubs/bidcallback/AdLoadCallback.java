/* Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only. */
package bidcallback;

import aderrors.AdErrors;

/** Told when an ad fails to load. */
public interface AdLoadCallback {
    void onAdLoadFailed(AdErrors error);
}
