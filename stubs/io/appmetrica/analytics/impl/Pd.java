/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: no counter report is made from the value; both forms give null. */
package io.appmetrica.analytics.impl;

public class Pd {
    public static el a(E0 value) {
        return null;
    }

    public static el b(E0 value) {
        return null;
    }
}
