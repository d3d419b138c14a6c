/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package com.inmobi.media;

public class h1_2 {
    /** The value the SDK would compute: the SDK is not in the app, so it refuses. */
    public static Object a(l1_2 owner, W value) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
