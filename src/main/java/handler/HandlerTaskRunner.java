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
}
