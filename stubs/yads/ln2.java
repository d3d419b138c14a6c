/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app: the queued step has nothing to act on and does nothing. */
package yads;

public class ln2 {
    public void b() {
    }

    public void a(int value) {
    }
}
