/* Stand-in for a screen of the Yandex Mobile Ads SDK (not in the app); called members only.
 * The SDK's debug panel is not in the app, so its click does nothing. */
package com.yandex.mobile.ads.features.debugpanel.ui;

import android.view.View;

public class IntegrationInspectorActivity {
    public static void throws_(IntegrationInspectorActivity activity, View view) {
    }
}
