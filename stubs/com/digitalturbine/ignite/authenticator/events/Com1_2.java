/* Stand-in for a bundled Digital Turbine Ignite internal (machine-made name); called members only. */
package com.digitalturbine.ignite.authenticator.events;

import android.util.Log;

/** The Ignite client's event reporter (the SDK is not in the app: events go to the log). */
public final class Com1_2 {
    private Com1_2() {
    }

    public static void default_(com3_2 event, Object details) {
        Log.w("Ignite", event + ": " + details);
    }
}
