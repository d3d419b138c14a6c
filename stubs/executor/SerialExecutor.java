/* Stand-in for a bundled kotlinx.coroutines internal (its limited-parallelism dispatcher, under the name the code
 * gives it); called members only: the tasks waiting for a worker, handed out one after another, and the count of
 * workers running them on the underlying dispatcher. */
package executor;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class SerialExecutor {
    public static final AtomicIntegerFieldUpdater<SerialExecutor> RUNNING_WORKERS =
            AtomicIntegerFieldUpdater.newUpdater(SerialExecutor.class, "runningWorkers");

    public final Executor dispatcher;
    public final Object lock = new Object();
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile int runningWorkers;

    public SerialExecutor(Executor dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The next waiting task; with none left the asking worker stops and is no longer counted. */
    public Runnable nextTask() {
        synchronized (lock) {
            Runnable task = queue.poll();
            if (task == null) {
                RUNNING_WORKERS.decrementAndGet(this);
            }
            return task;
        }
    }
}
