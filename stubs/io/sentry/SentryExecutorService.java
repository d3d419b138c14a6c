/* Stand-in for the Sentry SDK's executor service (the SDK is not in the app); called members only. */
package io.sentry;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Runs the SDK's background tasks on one thread. */
public final class SentryExecutorService {
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /** Shuts down, waiting up to timeoutMillis for running tasks before stopping them. */
    public void continue_(long timeoutMillis) {
        executor.shutdown();
        try {
            if (!executor.awaitTermination(timeoutMillis, TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
