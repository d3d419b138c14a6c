/* Stand-in for the Appodeal SDK core (not in the tree): the SDK's network state observer; called members only
 * (its listener's callback). */
package com.appodeal.ads.network;

public interface NetworkStateObserver {

    /** Hears that the network became available. */
    interface ConnectionListener {
        void onAvailable();
    }
}
