package runner;

import io.bidmachine.util.RunnableTask;

/**
 * Runs a task's work and hands any failure to the task's own error handler instead of the caller.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void runSafely(RunnableTask task) {
        try {
            task.onRun();
        } catch (Throwable error) {
            task.onError(error);
        }
    }
}
