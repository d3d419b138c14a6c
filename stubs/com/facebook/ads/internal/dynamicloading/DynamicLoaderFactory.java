/* Stand-in for a class of the Audience Network SDK (the SDK is not in the app); called members only.
 * Turns a failed start into the result and message the SDK's listeners are told. The SDK's code cannot be loaded
 * (doMakeLoader always fails), so a start ends in fallback mode and the init listener hears the failure. */
package com.facebook.ads.internal.dynamicloading;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;

import java.util.concurrent.atomic.AtomicBoolean;

public class DynamicLoaderFactory {
    public static final AtomicBoolean sInitializing = new AtomicBoolean();
    public static volatile boolean sFallbackMode;

    public static DynamicLoader doMakeLoader(android.content.Context context, boolean reportErrors) {
        throw new IllegalStateException("Audience Network SDK is not in the app");
    }

    public static void setFallbackMode(boolean fallbackMode) {
        sFallbackMode = fallbackMode;
    }

    /** Tells the listener, on the main thread, that the start failed (with the loader's error). */
    public static void doCallInitialize(android.content.Context context, DynamicLoader loader, Throwable error,
            boolean reportErrors, MultithreadedBundleWrapper settings, AudienceNetworkAds.InitListener listener) {
        if (listener == null) {
            return;
        }
        Throwable cause = error != null ? error : new IllegalStateException("Audience Network SDK is not in the app");
        new Handler(Looper.getMainLooper()).post(new InitErrorNotifier(listener, cause));
    }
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
