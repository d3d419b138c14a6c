/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: default_ collects nothing from the usage stats and gives null;
 * throws_ reads nothing from the activity service and gives null. */
package io.appmetrica.analytics.impl;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;

public class C2 {
    public static Object default_(l2_2 owner, UsageStatsManager manager) {
        return null;
    }

    public static Object throws_(ActivityManager manager) {
        return null;
    }
}
