/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: it reads nothing from the UI mode service and gives null. */
package io.appmetrica.analytics.impl;

import android.app.UiModeManager;

public class T7 {
    public static Object a(UiModeManager manager) {
        return null;
    }
}
