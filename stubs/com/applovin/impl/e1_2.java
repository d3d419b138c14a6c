/* Stand-in for a bundled AppLovin SDK internal (machine-made name); called members only.
 * The SDK is not in the app: no ad is ever shown, so the step does nothing. */
package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** An ad view's attach step. */
public class e1_2 {
    public static void throw_(e1_2 owner, View view, FrameLayout container, ViewTreeObserver observer, lpt2 listener) {
    }
}
