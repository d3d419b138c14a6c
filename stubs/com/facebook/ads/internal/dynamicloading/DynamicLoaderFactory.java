/* Stand-in for a class of the Audience Network SDK (the SDK is not in the app); called members only.
 * Turns a failed start into the result and message the SDK's listeners are told. */
package com.facebook.ads.internal.dynamicloading;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class DynamicLoaderFactory {
    public static AudienceNetworkAds.InitResult createErrorInitResult(Throwable error) {
        return new FailedInitResult(error);
    }

    public static String createErrorMessage(Throwable error) {
        return "Audience Network failed to start: " + Log.getStackTraceString(error);
    }

    /** The SDK is not in the app: its media views are set up with nothing to show. */
    public static DynamicLoader makeLoader(android.content.Context context) {
        return () -> (params, view) -> view.removeAllViews();
    }
}
