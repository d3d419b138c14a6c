/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class lo {
    /** Orders by the objects' identity hash (no order key reaches here). */
    public static int a(yv0 x, yv0 y) {
        return Integer.compare(System.identityHashCode(x), System.identityHashCode(y));
    }
}
