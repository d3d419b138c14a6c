/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the calls do nothing. */
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class S5 {
    /** No ad view is shown, so no touch is handled. */
    public static boolean a(S5 owner, View view, MotionEvent event) {
        return false;
    }

    public static boolean b(S5 owner, View view, MotionEvent event) {
        return false;
    }

    public static boolean c(S5 owner, View view, MotionEvent event) {
        return false;
    }

    public static boolean d(S5 owner, View view, MotionEvent event) {
        return false;
    }
}
