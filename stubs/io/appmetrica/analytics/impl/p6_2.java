/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: a counter report built from a value. */
package io.appmetrica.analytics.impl;

public interface p6_2 {
    el a(E0 value);
}
