/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package com.inmobi.media;

public class Ge {
    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object a(Ge owner, boolean value) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object b(Ge owner, boolean value) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
