/* Stand-in for a bundled Sentry internal (machine-made name: its log batch processor); called members only. */
package io.sentry.logger;

import io.sentry.SentryExecutorService;
import io.sentry.aux_2;
import io.sentry.u5;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

/** Sends logs in batches on its executor (finally_), by the options (throws_). */
public final class com2_2 {
    public final u5 throws_;
    public final SentryExecutorService finally_ = new SentryExecutorService();

    public com2_2(u5 options) {
        this.throws_ = options;
    }

    /** The logs waiting to be sent (extends_ sends them in batches of up to 100). */
    public final Queue<Object> extends_ = new ConcurrentLinkedQueue<>();
    /** Held while the rest of a flush is handed on. */
    public static final Lock while_ = new Lock();

    /** Takes one batch of up to 100 logs off the queue (there is no server to send them to). */
    public void extends_() {
        for (int i = 0; i < 100 && extends_.poll() != null; i++) {
        }
    }

    /** Sends what is left on the executor; immediately when asked to. */
    public void finally_(boolean immediately) {
        if (immediately) {
            extends_();
        } else {
            finally_.executor.execute(this::extends_);
        }
    }

    /** A lock whose holding is a closeable token. */
    public static final class Lock extends ReentrantLock {
        public aux_2 throws_() {
            lock();
            return this::unlock;
        }
    }
}
