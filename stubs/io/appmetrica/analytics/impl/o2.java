/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: no error is reported, so none is taken (false). */
package io.appmetrica.analytics.impl;

public class o2 {
    public static boolean a(Throwable throwable) {
        return false;
    }
}
