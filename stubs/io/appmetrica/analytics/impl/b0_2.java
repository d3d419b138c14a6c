/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app, so the call does nothing. */
package io.appmetrica.analytics.impl;

import android.content.Context;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;

public class b0_2 {
    public static void a(b0_2 owner, Context context, AppMetricaLibraryAdapterConfig config) {
    }
}
