/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine.util.taskmanager.coroutine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's shared background runner that requests are handed: each task runs on a pooled thread. */
public final class com3_2 {
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "ad-sdk-request");
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
