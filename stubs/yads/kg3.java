/* Stand-in for a bundled Yandex Mobile Ads internal (machine-made name); called members only.
 * The SDK is not in the app: the step has nothing to act on and does nothing. */
package yads;

public class kg3 {
    public void a(tg3 result) {
    }

    public void a(Exception error) {
    }

    public void b(String message) {
    }

    public void b(yv0 request, ia0 listener) {
    }

    public void c(Exception error) {
    }

    public void d(Exception error) {
    }

    public void a(long offset, int count) {
    }

    public void b(int count, long offset) {
    }
}
