/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app: the step has nothing to act on and does nothing. */
package yads;

public class zh2 {
    public void b(nu2 event) {
    }

    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}
