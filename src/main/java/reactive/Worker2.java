/*
 * Disposable2 whose subclasses must schedule a ScheduledRunnable and return a handle.
 */
package reactive;

import disposables.Disposable2;

public abstract class Worker2 implements Disposable2 {
    public abstract Disposable2 schedule(ScheduledRunnable runnable);
}
