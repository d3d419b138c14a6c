/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: the value a report counter is read from (nothing is counted). */
package io.appmetrica.analytics.impl;

public class E0 {
}
