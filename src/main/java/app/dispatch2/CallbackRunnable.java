/*
 * A Runnable that holds a selector, a Function1 callback and an owner, and on run passes the
 * callback and owner to one of three static methods. Selectors 0 and 1 each pick their own target,
 * and every other value falls through to the default one.
 */
package app.dispatch2;

import com.inmobi.media.ih_2;
import com.inmobi.media.mh_2;

import kotlin.jvm.functions.Function1;

public final class CallbackRunnable implements Runnable {
    public final int kind;

    public final Function1 callback;

    public final mh_2 owner;

    public CallbackRunnable(int i, mh_2 owner, Function1 function1) {
        this.kind = i;
        this.callback = function1;
        this.owner = owner;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                ih_2.a(this.callback, this.owner);
                return;
            case 1:
                mh_2.b(this.callback, this.owner);
                return;
            default:
                mh_2.a(this.callback, this.owner);
                return;
        }
    }
}
