/*
 * Defers one of three static xa_2 calls that take the target and a single string, selected by
 * kind.
 */
package app.dispatch2;

import com.inmobi.media.xa_2;

public final class XaStringRunnable implements Runnable {
    public final int kind;
    public final xa_2 target;
    public final String text;

    public XaStringRunnable(xa_2 source, String str, int i) {
        this.kind = i;
        this.target = source;
        this.text = str;
    }

    @Override
    public final void run() {
        // Kind 0 runs a, kind 1 runs b and any other value runs c; the text is passed as given,
        // null included.
        switch (this.kind) {
            case 0:
                xa_2.a(this.target, this.text);
                return;
            case 1:
                xa_2.b(this.target, this.text);
                return;
            default:
                xa_2.c(this.target, this.text);
                return;
        }
    }
}
