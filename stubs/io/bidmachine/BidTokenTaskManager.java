package io.bidmachine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the BidMachine SDK's bid-token task manager: runs a task after a delay on one
 * background thread; a task scheduled again replaces its earlier run, and a cancelled task does
 * not run.
 */
public final class BidTokenTaskManager {
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "BidTokenTaskManager");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<Runnable, ScheduledFuture<?>> SCHEDULED = new ConcurrentHashMap<>();

    private BidTokenTaskManager() {
    }

    public static void schedule(Runnable task, long delay, TimeUnit unit) {
        ScheduledFuture<?> previous = SCHEDULED.put(task, EXECUTOR.schedule(() -> {
            SCHEDULED.remove(task);
            task.run();
        }, delay, unit));
        if (previous != null) {
            previous.cancel(false);
        }
    }

    public static void cancel(Runnable task) {
        ScheduledFuture<?> future = SCHEDULED.remove(task);
        if (future != null) {
            future.cancel(false);
        }
    }
}
