/* Stand-in for the Appodeal SDK core (not in the tree): how a network adapter reports its initialization. */
package com.appodeal.ads;

import com.appodeal.ads.networking.LoadingError;

public interface AdNetworkInitializationListener {
    void onInitializationFinished();

    void onInitializationFailed(LoadingError error);
}
