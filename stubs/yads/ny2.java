/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class ny2 {
    public static int a(my2 x, my2 y) {
        return Integer.compare(x.a, y.a);
    }

    public static int b(my2 x, my2 y) {
        return Integer.compare(y.a, x.a);
    }
}
