/*
 * Runs cache fill tasks on a shared scheduled pool with at most one recorded job per format:
 * scheduleLoad submits a task only when no future is recorded for that format, then records the
 * new future under the task's uuid.
 */
package ads3;

import io.bidmachine.AdsFormat;

import app.weather2.TaskRunner;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

public final class LoadScheduler {

    /**
     * Core count minus one, clamped to 2..4: 8 cores give min(7, 4) = 4, and 2 cores give min(1,
     * 4) = 1, raised to 2.
     */
    public static final int POOL_SIZE = Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4));

    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(POOL_SIZE);
    public final EnumMap<AdsFormat, Map<String, Future<?>>> pendingByFormat = new EnumMap<>(AdsFormat.class);
    public final Object lock = new Object();

    public static void scheduleLoad(LoadScheduler scheduler, AdsFormat format, CacheFillTask task) {
        scheduler.getClass();
        // Any failure inside, such as submit rejecting the task, is swallowed, and nothing is
        // scheduled.
        try {
            synchronized (scheduler.lock) {
                Map<String, Future<?>> formatJobs = scheduler.pendingByFormat.get(format);
                if (formatJobs != null && !formatJobs.isEmpty()) {
                    return;
                }

                Future future = scheduler.executor.submit(new TaskRunner(scheduler, task, format, 10));
                if (formatJobs == null) {
                    formatJobs = new HashMap<>();
                    scheduler.pendingByFormat.put(format, formatJobs);
                }
                formatJobs.put(task.uuid, future);
            }
        } catch (Throwable th) {
        }
    }
}
