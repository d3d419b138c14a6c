/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class zl3 {
    public static int a(rl3 x, rl3 y) {
        return Integer.compare(x.a, y.a);
    }
}
