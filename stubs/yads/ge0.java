/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class ge0 {
    /** Orders lists by their size. */
    public static int a(java.util.List<?> x, java.util.List<?> y) {
        return Integer.compare(x.size(), y.size());
    }
}
