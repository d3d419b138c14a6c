/* Stand-in for a class of the Mintegral SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the click does nothing. */
package com.mbridge.msdk.config.dynamic.baseview;

import android.view.View;

public class ComponentInduceClickView {
    public static void throws_(ComponentInduceClickView view, View clicked) {
    }
}
