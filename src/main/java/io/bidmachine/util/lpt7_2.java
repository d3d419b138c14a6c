package io.bidmachine.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helpers.
 */
public final class lpt7_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private lpt7_2() {
    }

    /** Runs the task on the main thread: now when already on it, else queued. */
    public static void throws_(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
