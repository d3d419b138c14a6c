/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: a counter's report (none is made). */
package io.appmetrica.analytics.impl;

public class el {
}
