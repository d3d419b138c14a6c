/* Stand-in for a HyBid SDK VAST view controller (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package net.pubnative.lite.sdk.vpaid.vast;

import android.view.View;

public class ViewControllerVast {
    /** The VAST player's steps: no VAST ad is loaded, so they do nothing. */
    public static void onForwardedLayoutChange(ViewControllerVast controller, int first, int second, View view, int left, int top,
            int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    public static void onFirstLayoutChange(ViewControllerVast controller, View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    public static void onSecondLayoutChange(ViewControllerVast controller, View view, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }

    public static void runFirstTask(ViewControllerVast controller) {
    }

    public static void runSecondTask(ViewControllerVast controller) {
    }

    public static void onFirstClick(ViewControllerVast controller, View view) {
    }

    public static void onSecondClick(ViewControllerVast controller, View view) {
    }

    public static void onThirdClick(ViewControllerVast controller, View view) {
    }
}
