package app.ads2;

import java.util.concurrent.ScheduledExecutorService;

/** Hands out the scheduled executor the ad services run their work on (SchedulerProvider). */
public interface ExecutorProvider {

    ScheduledExecutorService getExecutor();
}
