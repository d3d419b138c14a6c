/* Stand-in for a class of the Vungle SDK (the SDK is not in the app); called members only. */
package com.vungle.ads.internal.ui.view;

/** The ad web view's bridge types. */
public final class WebViewAPI {
    private WebViewAPI() {
    }

    /** Carries out the MRAID commands the ad page sends. */
    public interface MraidDelegate {
        boolean processCommand(String command, kotlinx.serialization.json.com3_2 arguments);
    }
}
