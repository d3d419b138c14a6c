/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package yads;

public class zw1 {
    /** The SDK's filters: the SDK is not in the app, so they refuse. */
    public static boolean a(zw1 owner, yz1 candidate) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static boolean b(zw1 owner, yz1 candidate) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static boolean c(zw1 owner, yz1 candidate) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static boolean d(zw1 owner, yz1 candidate) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static boolean e(zw1 owner, yz1 candidate) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
