// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): one network's answer in a waterfall.
package com.applovin.mediation;

import android.os.Bundle;

public interface MaxNetworkResponseInfo {
    enum AdLoadState {
        AD_LOAD_NOT_ATTEMPTED,
        AD_LOADED,
        FAILED_TO_LOAD
    }

    AdLoadState getAdLoadState();

    boolean isBidding();

    long getLatencyMillis();

    Bundle getCredentials();

    MaxError getError();
}
