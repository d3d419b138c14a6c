/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class qe0 {
    /** The value entries of this kind are ordered by. */
    public int a;

    public static int a(qe0 x, qe0 y) {
        return Integer.compare(x.a, y.a);
    }

    public static int b(qe0 x, qe0 y) {
        return Integer.compare(y.a, x.a);
    }

    /** Orders lists by their size. */
    public static int a(java.util.List<?> x, java.util.List<?> y) {
        return Integer.compare(x.size(), y.size());
    }
}
