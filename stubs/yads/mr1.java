/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app: the step has nothing to act on and does nothing. */
package yads;

public class mr1 {
    public static void a(mr1 self, java.util.Map<?, ?> values) {
    }

    public static void a(mr1 self, Throwable error) {
    }

    public static void a(mr1 self, zl2 result) {
    }

    public static void a(mr1 self, String message, Throwable error) {
    }
}
