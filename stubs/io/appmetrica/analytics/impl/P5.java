/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app, so the call does nothing. */
package io.appmetrica.analytics.impl;

public class P5 {
    public static void a(P5 owner) {
    }
}
