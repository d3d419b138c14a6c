/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app: the step has nothing to act on and does nothing. */
package yads;

public class ol1 {
    public void a(pl1 request, tk1 listener) {
    }

    public void a(pl1 pipeline, ge1 request, tk1 context) {
    }

    public void b(pl1 pipeline, ge1 request, tk1 context) {
    }

    public void c(pl1 pipeline, ge1 request, tk1 context) {
    }
}
