/* Stand-in for a bundled BidMachine network-adapter internal (renamed package); called members only. */
package mediation;

import app.config.AdTarget;

import callbacks.AdCallback;

/** A banner ad's callback: the ad callback's events, and which networks' views count for visibility. */
public interface AdLoaderCoroutines extends AdContainer, AdCallback {
    void setVisibilitySource(AdTarget target);
}
