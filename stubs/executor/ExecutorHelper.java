/* Stand-in for bundled kotlinx.coroutines internals (its safe dispatch checks, under the name the code gives them);
 * called members only: a worker of a serial executor is handed back to the underlying executor. */
package executor;

import java.util.concurrent.Executor;

public final class ExecutorHelper {
    private ExecutorHelper() {
    }

    /** A plain executor always runs what it is given elsewhere, so a dispatch is always needed. */
    public static boolean isDispatchNeeded(Executor dispatcher, SerialExecutor executor) {
        return true;
    }

    public static void dispatch(Executor dispatcher, SerialExecutor executor, Runnable worker) {
        dispatcher.execute(worker);
    }
}
