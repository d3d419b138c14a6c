/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import android.content.Context;

public class la {
    public static void a(la owner, gi_2 value, Context context) {
    }

    public static void a(la owner, g1_2 value, Context context) {
    }

    public static void a(la owner) {
    }

    public static void b(la owner) {
    }

    public static void c(la owner) {
    }

    public static void e(la owner) {
    }

    /** The value the SDK would compute: the SDK is not in the app, so it refuses. */
    public static Object a(la owner, short value) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
