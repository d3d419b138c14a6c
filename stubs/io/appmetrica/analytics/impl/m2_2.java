/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app, so the call does nothing. */
package io.appmetrica.analytics.impl;

public class m2_2 {
    public static void a(m2_2 owner) {
    }
}
