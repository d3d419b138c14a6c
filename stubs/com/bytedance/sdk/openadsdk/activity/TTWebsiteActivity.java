/* Stand-in for a class of the Pangle SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the click does nothing. */
package com.bytedance.sdk.openadsdk.activity;

import android.view.View;

public class TTWebsiteActivity {
    public static void throws_(TTWebsiteActivity activity, View view) {
    }
}
