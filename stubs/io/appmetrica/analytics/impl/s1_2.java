/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app, so the call does nothing. */
package io.appmetrica.analytics.impl;

import android.content.Context;
import io.appmetrica.analytics.AppMetricaConfig;

public class s1_2 {
    public void b(Context context, AppMetricaConfig config) {
    }

    public void e() {
    }
}
