/*
 * Counts tasks that share one counter and one pending callback, orders them by priority rank, and
 * fires the callback once: on the first failure or when the last task finishes.
 */
package app.ads2;

import app.ui.widgets.CallbackRunnable;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class PrioritizedTask implements Comparable<PrioritizedTask> {
    public final AdBindingHolder priority;
    public final String id;
    public final String path;
    public final String domain;
    public final AtomicInteger activeCount;
    public final AtomicReference<BooleanCallback> pendingCallback;
    public final AtomicInteger completedCount;
    public final String tag;

    public PrioritizedTask(AdBindingHolder priority, String id, String path, String domain,
                    AtomicInteger activeCount, AtomicReference<BooleanCallback> pendingCallback,
                    AtomicInteger completedCount, String tag) {
        this.priority = priority;
        this.id = id;
        this.path = path;
        this.domain = domain;
        this.activeCount = activeCount;
        this.pendingCallback = pendingCallback;
        this.completedCount = completedCount;
        this.tag = tag;
        // Each task counts itself in the shared counter.
        activeCount.incrementAndGet();
    }

    @Override
    public int compareTo(PrioritizedTask o) {
        return priority.rank - o.priority.rank;
    }

    public void dispatch(Executor executor, boolean success) {
        // Three tasks push the count to 3; successes take it to 2 and 1 and return, the third
        // reaches 0 and fires true, while any failure fires false at once.
        if (activeCount.decrementAndGet() != 0 && success) return;
        // getAndSet(null) hands the callback to one caller only; later dispatches see null and do
        // nothing.
        BooleanCallback callback = pendingCallback.getAndSet(null);
        if (callback != null) {
            int taskId = completedCount.get();
            executor.execute(new CallbackRunnable(1, callback, success));
        }
    }
}
