/*
 * Runnable that uses the constructor int to pick one of six static helpers and passes it the
 * stored object, cast to the type that helper takes.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class com3_2 implements Runnable {
    public final int final_;
    public final Object b;

    public com3_2(Object target, int i) {
        this.final_ = i;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 expects AbstractExecutionThreadService$1, 1 a ListenableFutureAdapter, 2 a
        // Callable, 3 an AutoCloseable, 4 a ClosingFuture, and any other value a Future; a
        // mismatch fails only when run() is called.
        switch (this.final_) {
            case 0:
                AbstractExecutionThreadService$1.default_((AbstractExecutionThreadService$1) this.b);
                return;
            case 1:
                JdkFutureAdapters.ListenableFutureAdapter.n((JdkFutureAdapters.ListenableFutureAdapter) this.b);
                return;
            case 2:
                WrappingExecutorService.finally_((Callable) this.b);
                return;
            case 3:
                ClosingFuture.extends_((AutoCloseable) this.b);
                return;
            case 4:
                ClosingFuture.finally_((ClosingFuture) this.b);
                return;
            default:
                Futures.default_((Future) this.b);
                return;
        }
    }
}
