/*
 * Defers a call to tk.a with a target and a byte, both captured at construction, until the
 * Runnable is executed.
 */
package app.dispatch2;

import com.inmobi.media.tk;

public final class ByteTaskRunnable implements Runnable {
    public final tk target;
    public final byte value;

    public ByteTaskRunnable(tk target, byte value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        tk.a(this.target, this.value);
    }
}
