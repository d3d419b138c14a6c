/*
 * Adapts a ListenableFutureTask to a plain Runnable so it can be posted or executed; run() calls
 * task.run() in both switch branches, so kind changes nothing about execution and only tags the
 * instance.
 */
package hu.selronia.tibowa.ui.watch_face;

import com.google.common.util.concurrent.ListenableFutureTask;

public final class FutureTaskRunnable implements Runnable {
    public final int kind;
    public final ListenableFutureTask task;

    public FutureTaskRunnable(ListenableFutureTask task, int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                task.run();
                break;
            default:
                task.run();
                break;
        }
    }
}
