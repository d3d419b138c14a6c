/*
 * Supplies scheduled executors through two Kotlin lazies, each built on first read by its factory
 * singleton.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider implements ExecutorProvider {

    public final Lazy executorHolder = LazyKt.lazy(PriorityExecutorFactory.INSTANCE);
    public final Lazy fallbackExecutorHolder = LazyKt.lazy(AsyncExecutorFactory.INSTANCE);

    /**
     * The first call makes AsyncExecutorFactory create the executor, and every later call returns
     * that same instance.
     */
    public final ScheduledExecutorService getExecutor() {
        return (ScheduledExecutorService) fallbackExecutorHolder.getValue();
    }
}
