/* Stand-in for a bundled mediation SDK internal (its view visibility tracker); called members only. */
package org.bidon.sdk.utils.visibilitytracker;

import android.os.Handler;
import android.os.Looper;

public final class VisibilityTracker {
    /** The lazy handler's initializer: checks run on the main thread. */
    public static Object default_(VisibilityTracker tracker) {
        return new Handler(Looper.getMainLooper());
    }
}
