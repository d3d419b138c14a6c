/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package yads;

public class xd0 {
    /** The value the SDK would compute: the SDK is not in the app, so it refuses. */
    public static Object a() {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
