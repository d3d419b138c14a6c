/* Stand-in for the Vungle SDK's ad web client (not in the tree): super_ records whether the ad's web view is shown. */
package com.vungle.ads.internal.ui;

public final class VungleWebClient {
    public boolean visible;

    public static void super_(boolean visible, VungleWebClient client) {
        client.visible = visible;
    }

    /** Hands an MRAID command from the ad page to the delegate. */
    public static void extends_(com.vungle.ads.internal.ui.view.WebViewAPI.MraidDelegate delegate, String command,
                                kotlinx.serialization.json.com3_2 arguments, VungleWebClient client,
                                android.webkit.WebView webView) {
        if (delegate != null) delegate.processCommand(command, arguments);
    }
}
