/* Stand-in for a bundled Pangle internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the click does nothing. */
package com.bytedance.sdk.openadsdk.common;

import android.view.View;

public class mq {
    public static void throws_(mq owner, View view) {
    }
}
