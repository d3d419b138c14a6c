/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;
import java.util.Map;

public class L5 {
    public static void a(Map values, Context context) {
    }

    public static void a(Integer value, Context context) {
    }

    public static void b(WindowInsets insets, Context context) {
    }
}
