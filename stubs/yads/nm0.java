/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package yads;

import android.content.Context;

public class nm0 {
    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object a(Context context) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static Object b(Context context) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static Object c(Context context) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static Object d(Context context) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static Object b(yd0 value) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
