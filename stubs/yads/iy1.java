/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * No ad is ever loaded, so the deferred calls have nothing to act on. */
package yads;

public class iy1 {
    public static void a(iy1 target, i5_2 value) {
    }

    public static void a(iy1 self) {
    }

    public static void b(iy1 self) {
    }

    public static void c(iy1 self) {
    }
}
