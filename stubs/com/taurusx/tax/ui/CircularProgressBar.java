/* Stand-in for a class of the TaurusX SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.taurusx.tax.ui;

public class CircularProgressBar {
    public static void z(CircularProgressBar bar) {
    }
}
