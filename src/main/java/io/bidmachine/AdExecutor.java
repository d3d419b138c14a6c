/*
 * A thread pool that works in try-with-resources: close hands this pool to
 * codec.CompatUtils.shutdownAndAwait.
 */
package io.bidmachine;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public final class AdExecutor extends java.util.concurrent.ThreadPoolExecutor implements java.lang.AutoCloseable {

    @Override
    public final void close() {
        codec.CompatUtils.shutdownAndAwait(this);
    }

    /**
     * A shared instance slot; volatile so a value written by one thread is seen by the others.
     */
    public static volatile AdExecutor instance;

    public AdExecutor(final int n, final int n2, final long n3, final TimeUnit timeUnit, final BlockingQueue<Runnable> blockingQueue) {
        super(n, n2, n3, timeUnit, blockingQueue);
    }
}
