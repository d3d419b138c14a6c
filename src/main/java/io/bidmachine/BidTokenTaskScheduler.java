/*
 * Adapts the expiration handler's scheduler interface onto BidTokenTaskManager, passing each delay
 * as milliseconds and forwarding cancellations unchanged.
 */
package io.bidmachine;

import java.util.concurrent.TimeUnit;

public final class BidTokenTaskScheduler implements ExpirationHandler.TaskScheduler {

    @Override
    public final void cancelTask(final expiration.ExpirationTask task) {
        io.bidmachine.BidTokenTaskManager.cancel(task);
    }

    @Override
    public final void scheduleTask(final expiration.ExpirationTask task, final long delay) {
        io.bidmachine.BidTokenTaskManager.schedule(task, delay, TimeUnit.MILLISECONDS);
    }
}
