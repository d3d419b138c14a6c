/* Stand-in for the Vungle SDK's ad web client (not in the tree): super_ records whether the ad's web view is shown. */
package com.vungle.ads.internal.ui;

public final class VungleWebClient {
    public boolean visible;

    public static void super_(boolean visible, VungleWebClient client) {
        client.visible = visible;
    }
}
