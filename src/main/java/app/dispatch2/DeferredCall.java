/*
 * A Runnable that captures an owner, a boolean and a string, and when run hands all three to one
 * of two static methods. Selector 0 picks the first method and any other value picks the second;
 * note that the selector is the last constructor argument.
 */
package app.dispatch2;

import com.inmobi.media.xa_2;

public final class DeferredCall implements Runnable {
    public final int kind;

    public final xa_2 owner;
    public final boolean flag;

    public final String text;

    public DeferredCall(xa_2 owner, boolean z, String str, int i) {
        this.kind = i;
        this.owner = owner;
        this.flag = z;
        this.text = str;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                xa_2.a(this.owner, this.flag, this.text);
                return;
            default:
                xa_2.b(this.owner, this.flag, this.text);
                return;
        }
    }
}
