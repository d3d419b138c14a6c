/* Stand-in for the Amazon APS SDK's initialisation callback. */
package com.amazon.aps.ads.listeners;

import com.amazon.aps.shared.util.ApsResult;

public interface ApsInitializationListener {
    void onStatusChange(ApsResult result);
}
