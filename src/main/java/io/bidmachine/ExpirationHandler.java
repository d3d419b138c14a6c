package io.bidmachine;

import expiration.ExpirationTask;

/**
 * Tells its listener once the given time has passed after start, unless stopped first.
 * A duration of zero or less never expires.
 */
public final class ExpirationHandler {

    public interface Listener {
        void onExpired();
    }

    public interface TaskScheduler {
        void scheduleTask(ExpirationTask task, long delayMs);

        void cancelTask(ExpirationTask task);
    }

    public final long durationMs;
    public final Listener listener;
    public final TaskScheduler scheduler;
    private ExpirationTask task;

    public ExpirationHandler(long durationMs, Listener listener) {
        this(durationMs, listener, new HandlerTaskScheduler());
    }

    public ExpirationHandler(long durationMs, Listener listener, TaskScheduler scheduler) {
        this.durationMs = durationMs;
        this.listener = listener;
        this.scheduler = scheduler;
    }

    public final synchronized void start() {
        if (durationMs <= 0 || task != null) {
            return;
        }
        task = new WeakListenerTask(listener);
        scheduler.scheduleTask(task, durationMs);
    }

    public final synchronized void stop() {
        if (task != null) {
            scheduler.cancelTask(task);
            task = null;
        }
    }
}
