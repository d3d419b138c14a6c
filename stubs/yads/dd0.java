/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package yads;

public class dd0 {
    /** The SDK's filters: the SDK is not in the app, so they refuse. */
    public static boolean a(String element) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static boolean a(java.util.Map.Entry element) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
