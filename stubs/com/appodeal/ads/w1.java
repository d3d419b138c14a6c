/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * Holds the SDK's main-thread handler. */
package com.appodeal.ads;

import android.os.Handler;
import android.os.Looper;

public class w1 {
    public static final Handler throws_ = new Handler(Looper.getMainLooper());
}
