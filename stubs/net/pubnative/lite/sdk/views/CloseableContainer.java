/* Stand-in for a HyBid SDK view (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package net.pubnative.lite.sdk.views;

import android.view.View;

public class CloseableContainer {
    public static void onPrimaryClick(CloseableContainer container, View view) {
    }

    public static void onSecondaryClick(CloseableContainer container, View view) {
    }
}
