/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package com.inmobi.media;

public class Jc {
    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object a(Jc owner, com.inmobi.ads.InMobiNative ad) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object b(Jc owner, com.inmobi.ads.InMobiNative ad) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object c(Jc owner, com.inmobi.ads.InMobiNative ad) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object d(Jc owner, com.inmobi.ads.InMobiNative ad) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object e(Jc owner, com.inmobi.ads.InMobiNative ad) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object f(Jc owner, com.inmobi.ads.InMobiNative ad) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object g(Jc owner, com.inmobi.ads.InMobiNative ad) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }

    public static Object h(Jc owner, com.inmobi.ads.InMobiNative ad) {
        throw new IllegalStateException("InMobi SDK is not in the app");
    }
}
