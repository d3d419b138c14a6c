/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown. */
package com.inmobi.media;

public class x9_2 {
    /** The values the SDK would supply: the SDK is not in the app, so they refuse. */
    public static Object b() {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
