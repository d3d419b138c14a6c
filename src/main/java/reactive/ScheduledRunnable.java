package reactive;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import disposables.Disposable2;

import io.reactivex.rxjava3.internal.schedulers.lpt9_2;

import java.util.concurrent.atomic.AtomicReference;

/** Wraps a Runnable and a Worker2; runs the Runnable and disposes the worker after it returns. */
public final class ScheduledRunnable implements Disposable2, Runnable {
    public final AtomicReference runnable;
    public final Worker2 parent;
    // thread running the task, cleared once the task has finished
    public Thread runner;

    public ScheduledRunnable(Runnable runnable, Worker2 parent) {
        // The argument must also be an AtomicReference, or this cast throws ClassCastException.
        this.runnable = (AtomicReference) runnable;
        this.parent = parent;
    }

    @Override
    public final void dispose() {
        if (this.runner == Thread.currentThread()) {
            Worker2 worker = this.parent;
            // disposing from the task's own thread shuts down a thread-backed worker directly
            if (worker instanceof lpt9_2) {
                lpt9_2 threadWorker = (lpt9_2) worker;
                // The flag keeps repeated own-thread disposals from shutting down final_ more than
                // once.
                if (!threadWorker.b) {
                    threadWorker.b = true;
                    threadWorker.final_.shutdown();
                }
                return;
            }
        }
        this.parent.dispose();
    }

    @Override
    public final void run() {
        // Set before running, so a dispose() from inside the task takes the own-thread path.
        this.runner = Thread.currentThread();
        try {
            try {
                ((Runnable) runnable).run();
            } catch (Throwable e) {
                RxJavaPlugins.onError(e);
                // The failure is rethrown after handling, so it still reaches whoever called
                // run().
                throw e;
            }
        } finally {
            // This must run before runner is cleared, or the own-thread shutdown path would never
            // apply.
            dispose();
            this.runner = null;
        }
    }
}
