/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * A type the app's merged callbacks cast to; nothing is called on it. */
package io.appmetrica.analytics.impl;

public class l2_2 {
}
