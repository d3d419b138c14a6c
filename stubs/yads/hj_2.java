/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package yads;

public class hj_2 {
    /** The values the SDK would compute: the SDK is not in the app, so they refuse. */
    public static Object a(int position) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static Object b(int position) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
