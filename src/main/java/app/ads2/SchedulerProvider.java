package app.ads2;

import app.ads.util.AdHelper;
import java.util.concurrent.ScheduledExecutorService;
import lazy.Lazy2;

public final class SchedulerProvider implements ExecutorProvider {

    public final Lazy2 executorHolder = AdHelper.synchronizedLazy(PriorityExecutorFactory.INSTANCE);
    public final Lazy2 fallbackExecutorHolder = AdHelper.synchronizedLazy(AsyncExecutorFactory.INSTANCE);

    /**
     * Returns the executor from fallbackExecutorHolder, not executorHolder; the first call creates
     * it under synchronization.
     */
    public final ScheduledExecutorService getExecutor() {
        return (ScheduledExecutorService) fallbackExecutorHolder.getValue();
    }
}
