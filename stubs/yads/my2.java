/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only. */
package yads;

public class my2 {
    /** The value entries of this kind are ordered by. */
    public int a;
}
