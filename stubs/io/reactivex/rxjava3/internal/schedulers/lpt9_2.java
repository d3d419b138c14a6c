package io.reactivex.rxjava3.internal.schedulers;

import disposables.Disposable2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.Future;

import reactive.ScheduledRunnable;
import reactive.Worker2;

/**
 * Stand-in for the bundled RxJava's single-thread worker: tasks run on its own executor; dispose
 * shuts the executor down once (b records that).
 */
public class lpt9_2 extends Worker2 {
    public final ScheduledExecutorService final_ = Executors.newSingleThreadScheduledExecutor();
    public volatile boolean b;

    @Override
    public Disposable2 schedule(ScheduledRunnable runnable) {
        Future<?> future = final_.submit(runnable);
        return () -> future.cancel(false);
    }

    @Override
    public void dispose() {
        if (!b) {
            b = true;
            final_.shutdownNow();
        }
    }
}
