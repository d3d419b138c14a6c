/* Stand-in for a class of the MobileFuse SDK (the SDK is not in the app); called members only.
 * No ad is ever shown, so no content is ever open. */
package com.mobilefuse.sdk;

/** Runs one ad. */
public class AdController {
    /** Hears that the full-screen ad was closed. */
    public interface FullscreenAdBridge {
        void onAdClosed();
    }
}
