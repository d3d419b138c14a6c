/*
 * Posts runnables to one HandlerScheduler, bound to the main looper and created when the class
 * loads.
 */
package io.bidmachine.util;

import android.os.Looper;

import handler.HandlerScheduler;

import java.util.Objects;

public abstract class MainThreadPoster {
    public static final HandlerScheduler mainHandler = new HandlerScheduler(Objects.requireNonNull(Looper.getMainLooper()));
    
    public static final void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
