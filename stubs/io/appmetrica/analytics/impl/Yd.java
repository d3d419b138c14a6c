/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: a check of an error. */
package io.appmetrica.analytics.impl;

public interface Yd {
    boolean a(Throwable throwable);
}
