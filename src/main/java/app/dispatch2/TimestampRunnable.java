/*
 * A Runnable that passes the long given at construction, stored in the field named owner, to a
 * static method when run.
 */
package app.dispatch2;

import com.inmobi.media.yk;

public final class TimestampRunnable implements Runnable {
    public final long owner;

    public TimestampRunnable(long timestamp) {
        this.owner = timestamp;
    }

    public final void run() {
        yk.a(this.owner);
    }
}
