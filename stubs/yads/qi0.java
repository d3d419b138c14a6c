/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class qi0 {
    public static int a(oi0 x, oi0 y) {
        return Integer.compare(x.a, y.a);
    }
}
