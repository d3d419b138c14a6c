/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app, so the call does nothing. */
package io.appmetrica.analytics.impl;

import io.appmetrica.analytics.plugins.PluginErrorDetails;

public class J0 {
    public static void a(J0 owner, PluginErrorDetails details, String message) {
    }
}
