/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * No ad is ever loaded, so the deferred calls have nothing to act on. */
package yads;

public class bm {
    public static void a(bm target, k4 value) {
    }

    public static void a(bm target, i5_2 value) {
    }

    public static void a(bm target) {
    }

    public static void b(bm target) {
    }

    public static void c(bm target) {
    }

    public static void d(bm target) {
    }
}
