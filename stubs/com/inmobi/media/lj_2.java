/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package com.inmobi.media;

public class lj_2 {
    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object a(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object b(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object c(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object d(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object e(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object f(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object g(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object h(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object i(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object j(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object k(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object l(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object m(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object n(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object o(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object p(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object q(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object r(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object s(lj_2 owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
