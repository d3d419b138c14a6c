/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class no {
    public static int a(mo x, mo y) {
        return Integer.compare(x.a, y.a);
    }
}
