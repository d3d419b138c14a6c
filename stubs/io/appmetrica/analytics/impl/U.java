/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app, so the task has nothing to report. */
package io.appmetrica.analytics.impl;

public class U {
    public static Object e(U u) {
        return null;
    }
}
