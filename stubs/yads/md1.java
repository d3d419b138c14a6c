/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class md1 {
    public static int a(qr x, qr y) {
        return Integer.compare(x.a, y.a);
    }
}
