/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app: the queued step has nothing to act on and does nothing. */
package yads;

public class gs1 {
    public static void a(xz listener) {
    }

    public static void a(gs1 step) {
    }

    public static void a(gs1 step, android.content.Context context, xz listener) {
    }
}
