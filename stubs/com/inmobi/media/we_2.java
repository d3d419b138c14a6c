/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package com.inmobi.media;

public class we_2 {
    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object a(we_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object b(we_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object c(we_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object d(we_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object e(we_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object f(we_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object g(we_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object h(we_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
