/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package com.inmobi.media;

public class Nc {
    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object a(Nc owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object b(Nc owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object c(Nc owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object d(Nc owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object e(Nc owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    /** The values the SDK would supply: the SDK is not in the app, so they refuse. */
    public static Object a() {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
