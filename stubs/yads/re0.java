/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class re0 {
    public static int a(Integer x, Integer y) {
        return Integer.compare(x, y);
    }

    public static int b(Integer x, Integer y) {
        return Integer.compare(y, x);
    }

    /** The filter's test of a saved state: the SDK is not in the app, so it refuses. */
    public boolean a(yv0 element) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
