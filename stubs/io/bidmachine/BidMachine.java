/* Stand-in for the BidMachine SDK's entry class; called members only. */
package io.bidmachine;

import java.util.List;

/** The log message of a registration; the SDK's text is not in the app, so none is built. */
public final class BidMachine {
    private BidMachine() {
    }

    public static String extends_(String name, List values) {
        return null;
    }

    /** The bid token request's body (app.dispatch2.DispatchTask kind 22): the SDK is not in the app, so no token is made and the callback hears nothing. */
    public static void default_(BidTokenCallback callback, android.content.Context context, AdPlacementConfig placementConfig) {
    }

    /** The log messages of a flag's setting (io.bidmachine.FlagSupplier); texts not in the app, as above. */
    public static Object createFromFlag(Boolean flag) {
        return null;
    }

    public static Object createAlternateFromFlag(Boolean flag) {
        return null;
    }
}
