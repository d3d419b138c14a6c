/*
 * Defers one of six static xa_2 calls that each take the target and two strings, so the same pair
 * of strings can be queued as a Runnable for any of them.
 */
package app.dispatch2;

import com.inmobi.media.xa_2;

public final class XaStringPairRunnable implements Runnable {
    public final int kind;
    public final xa_2 target;
    public final String first;
    public final String second;

    public XaStringPairRunnable(xa_2 source, String str, String str2, int i) {
        this.kind = i;
        this.target = source;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final void run() {
        // Kind 0 runs a, 1 e, 2 c, 3 b and 4 d; any other value runs f, so kind 5 and kind 9 both
        // run f.
        switch (this.kind) {
            case 0:
                // Overload resolution picks the two-string a here, not the one-string or
                // float-taking a that the neighbouring runnables call.
                xa_2.a(this.target, this.first, this.second);
                return;
            case 1:
                xa_2.e(this.target, this.first, this.second);
                return;
            case 2:
                xa_2.c(this.target, this.first, this.second);
                return;
            case 3:
                xa_2.b(this.target, this.first, this.second);
                return;
            case 4:
                xa_2.d(this.target, this.first, this.second);
                return;
            default:
                xa_2.f(this.target, this.first, this.second);
                return;
        }
    }
}
