/* Stand-in for the Amazon APS SDK's entry point: its initialisation completion, handed to the app's listener. */
package com.amazon.aps.ads;

import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;

public final class Aps {
    private Aps() {
    }

    public static void throws_(ApsInitializationListener listener, ApsResult result, AdRegistration registration) {
        if (listener != null) {
            listener.onStatusChange(result);
        }
    }
}
