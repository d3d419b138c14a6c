/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class zs {
    /** The value entries of this kind are ordered by. */
    public int a;

    public static int a(zs x, zs y) {
        return Integer.compare(x.a, y.a);
    }
}
