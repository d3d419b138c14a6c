package image.request;

import app.task.GuardedRunnable;

/**
 * Runs a guarded task's work and hands any failure to the task's own onFailure instead of the
 * caller.
 */
public final class ViewModelHelper {
    private ViewModelHelper() {
    }

    public static void runGuarded(GuardedRunnable task) {
        try {
            task.onRun();
        } catch (Throwable throwable) {
            task.onFailure(throwable);
        }
    }
}
