package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the thread of a Handler.
 */
public class HandlerTaskRunner {
    public final Handler handler;

    public HandlerTaskRunner(Handler handler) {
        this.handler = handler;
    }

    public HandlerTaskRunner(Looper looper) {
        this(new Handler(looper));
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    /** Queues the task after delayMs, first clearing any earlier cancel so it runs. */
    public void schedule(app.task.CancellableTask task, long delayMs) {
        task.throws_(false);
        handler.postDelayed(task, delayMs);
    }

    /** Takes the task off the queue; finished true also stops a run already under way from doing its work. */
    public void cancel(app.task.CancellableTask task, boolean finished) {
        handler.removeCallbacks(task);
        task.throws_(finished);
    }
}
