/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app: the step has nothing to act on and does nothing. */
package yads;

public class ri2 {
    public static void a(ri2 self, ko2 event) {
    }

    public static void a(ri2 self, i5_2 event) {
    }

    public static void a(l7 owner, ri2 self) {
    }

    public static void a(ri2 self) {
    }

    public static void b(ri2 self) {
    }

    public static void c(ri2 self) {
    }
}
