/* Stand-in for a bundled OkHttp internal (machine-made name); called members only.
 * A call (RealCall): its client (final_), whether it was canceled (n), and the end of its exchanges' messages. */
package okhttp3.internal.connection;

import java.io.IOException;

public final class com9_2 implements okhttp3.com9_2 {
    public Object final_;
    public boolean n;
    public boolean requestDone;
    public boolean responseDone;

    /** Records which side of the exchange is done and hands the error (or null) back. */
    public IOException import_(Object exchange, boolean requestDone, boolean responseDone, IOException e) {
        this.requestDone |= requestDone;
        this.responseDone |= responseDone;
        return e;
    }

    /** Cancels the call: it is marked canceled (n). */
    public void cancel() {
        this.n = true;
    }
}
