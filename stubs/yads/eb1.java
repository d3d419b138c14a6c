/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * No ad is ever loaded, so the deferred calls have nothing to act on. */
package yads;

public class eb1 {
    public static void throws_(eb1 target, e9_2 value) {
    }
}
