/* Stand-in for a bundled AppMetrica screenshot internal (machine-made name); called members only.
 * AppMetrica is not in the app: nothing is captured or reported. */
package io.appmetrica.analytics.screenshot.impl;

public class a_2 {
    /** The capture report step: AppMetrica is not in the app, so nothing is reported. */
    public static void a(d_2 controller) {
    }
}
