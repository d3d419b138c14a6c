/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package com.inmobi.media;

public class Ql {
    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object a(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object b(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object c(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object d(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object e(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object f(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object g(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object h(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object i(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object j(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object k(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object l(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object m(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object n(Ql owner) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
