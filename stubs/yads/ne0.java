/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class ne0 {
    /** Orders lists by their size, larger first. */
    public static int a(java.util.List<?> x, java.util.List<?> y) {
        return Integer.compare(y.size(), x.size());
    }
}
