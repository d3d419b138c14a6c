/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the values it would compute refuse. */
package yads;

public class pd0 {
    /** The values the SDK would build: the SDK is not in the app, so they refuse. */
    public static Object a(Class type, b30 argument) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static Object b(Class type, b30 argument) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static Object c(Class type, b30 argument) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public static Object a(Class type) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    public Object a(b30 argument) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
