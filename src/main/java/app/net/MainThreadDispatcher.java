/*
 * Gives static access to the main-thread handler held by MainThreadHolder: immediate or delayed
 * posting, removal by runnable or by token, and wrapping a result and callback into an ActionTask.
 */
package app.net;

import android.os.Looper;

import app.ui2.MainThreadHolder;

import io.bidmachine.rendering.internal.nul;
import io.bidmachine.util.com3_2;
import io.bidmachine.util.lpt7_2;

import tracking.Transport;

public abstract class MainThreadDispatcher {
    public static final MainThreadHolder dispatcher;

    static {
        MainThreadHolder mainThreadHolder = new MainThreadHolder();
        dispatcher = mainThreadHolder;
    }

    public static void postDelayed(nul runnable, long delay) {
        dispatcher.getClass();
        Transport.validate(runnable, false);
        MainThreadHolder.mainHandler.postDelayed(runnable, delay);
    }

    public static void post(Runnable runnable) {
        dispatcher.getClass();
        Transport.validate(runnable, false);
        // On the main looper the runnable runs inline before post returns, so callers cannot
        // assume it runs later.
        if (Looper.myLooper() == MainThreadHolder.mainHandler.getLooper()) {
            runnable.run();
        } else {
            MainThreadHolder.mainHandler.post(runnable);
        }
    }

    public static void postCallback(Object obj, com3_2 callback) {
        // A null callback creates no task; otherwise ActionTask action 0 later calls
        // callback.execute(obj).
        if (callback != null) {
            lpt7_2.throws_(new ActionTask(0, callback, obj));
        }
    }

    public static void removeCallback(nul runnable) {
        dispatcher.getClass();
        Transport.validate(runnable, true);
        MainThreadHolder.mainHandler.removeCallbacks(runnable);
    }

    /** Drops every callback and message queued on the main thread under this token. */
    public static void cancel(Object token) {
        dispatcher.getClass();
        Transport.validate(token, true);
        MainThreadHolder.mainHandler.removeCallbacksAndMessages(token);
    }
}
