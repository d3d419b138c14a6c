/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * No ad is ever loaded, so the deferred calls have nothing to act on. */
package yads;

public class cn0 {
    public void b(zc2 value) {
    }

    /** The value the SDK would compute: the SDK is not in the app, so it refuses. */
    public Object c() {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }
}
