/*
 * Runnable that keeps a long and an int and, when run, passes both to the static yk.a in that
 * order.
 */
package app.dispatch2;

import com.inmobi.media.yk;

public final class TimestampedRunnable implements Runnable {
    public final long timestamp;
    public final int flags;

    public TimestampedRunnable(long timestamp, int flags) {
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override // java.lang.Runnable
    public final void run() {
        yk.a(this.timestamp, this.flags);
    }
}
