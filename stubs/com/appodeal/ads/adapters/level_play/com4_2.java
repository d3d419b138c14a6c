/* Stand-in for a bundled Appodeal adapter internal (a waiting LevelPlay initialization request, machine-made name); called members only. */
package com.appodeal.ads.adapters.level_play;

import com.appodeal.ads.AdNetworkInitializationListener;

/** One request to start the network; its listener (final_) hears when the network has started. */
public final class com4_2 {
    public final AdNetworkInitializationListener final_;

    public com4_2(AdNetworkInitializationListener listener) {
        this.final_ = listener;
    }
}
