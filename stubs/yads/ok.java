/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app: no ad reaches here, so the step does nothing. */
package yads;

public class ok {
    public void a(int value) {
    }
}
