package app.dispatch2;

import io.bidmachine.rendering.internal.nul;

/**
 * Runs guarded tasks.
 */
public final class AdHolder {
    private AdHolder() {
    }

    /** Runs the task's work now; an error it throws goes to its finally_. */
    public static void post(nul task) {
        try {
            task.onRun();
        } catch (Throwable t) {
            task.finally_(t);
        }
    }
}
