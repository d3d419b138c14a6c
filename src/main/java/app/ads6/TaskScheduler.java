/*
 * Runs delayed tasks on a shared scheduled thread pool and reports scheduling errors instead of
 * throwing them.
 */
package app.ads6;

import app.config.HttpFacade;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {

    /**
     * Processors minus one, clamped to the range 2 to 4: 8 cores give 4, 4 cores give 3 and 2
     * cores give 2.
     */
    public static final int threadCount = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    public final ScheduledExecutorService executor;

    public TaskScheduler() {
        executor = Executors.newScheduledThreadPool(threadCount);
    }

    public final boolean scheduleDelayed(Runnable task, long delayMs) {
        try {
            executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
            return true;
        } catch (Throwable t) {
            HttpFacade.reportError(t);
            return false;
        }
    }
}
