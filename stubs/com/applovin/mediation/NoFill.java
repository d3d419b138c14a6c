// Stand-in for the AppLovin MAX SDK (an outside ad network that is not linked): the error of an ad network that never fills, and its delivery on the main thread.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public final class NoFill implements MaxError {
    public static final int NO_FILL = 204;
    public static final NoFill INSTANCE = new NoFill();

    private NoFill() {
    }

    @Override
    public int getCode() {
        return NO_FILL;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }

    /** Tells the listener, on the main thread, that the ad unit has no ad. */
    public static void report(MaxAdListener listener, String adUnitId) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, INSTANCE));
        }
    }
}
