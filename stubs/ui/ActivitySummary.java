/* Stand-in for a bundled HTTP client internal renamed into the tree (its task runner); called members only. */
package ui;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/** Hands queued work requests to the runner threads of its executor. */
public class ActivitySummary {
    public static final Logger logger = Logger.getLogger(ActivitySummary.class.getName());
    public final ExecutorSource executorSource;
    public final ArrayDeque<WorkRequest> ready = new ArrayDeque<>();

    public ActivitySummary(Executor executor) {
        this.executorSource = new ExecutorSource(executor);
    }

    /** The next request ready to run, or null when none is; callers hold this runner's lock. */
    public WorkRequest nextRequest() {
        return ready.poll();
    }

    public static void runWorkload(ActivitySummary runner, WorkRequest request) {
        request.runOnce();
    }

    /** Where the runner's threads come from. */
    public static final class ExecutorSource {
        public final Executor executor;

        public ExecutorSource(Executor executor) {
            this.executor = executor;
        }
    }
}
