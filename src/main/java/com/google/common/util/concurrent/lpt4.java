/*
 * Runnable that, when run, hands five objects captured together to the static
 * ExecutionSequencer.throws_ in constructor order: the task, the SettableFuture, two
 * ListenableFutures and the TaskNonReentrantExecutor.
 */
package com.google.common.util.concurrent;

public final class lpt4 implements Runnable {
    public final TrustedListenableFutureTask final_;
    public final SettableFuture b;
    public final ListenableFuture c;
    public final ListenableFuture d;
    public final ExecutionSequencer.TaskNonReentrantExecutor e;

    /**
     * The two ListenableFuture parameters share a type, so swapping them still compiles but
     * changes what throws_ receives.
     */
    public lpt4(TrustedListenableFutureTask trustedListenableFutureTask, SettableFuture settableFuture, ListenableFuture listenableFuture, ListenableFuture otherFuture, ExecutionSequencer.TaskNonReentrantExecutor taskNonReentrantExecutor) {
        this.final_ = trustedListenableFutureTask;
        this.b = settableFuture;
        this.c = listenableFuture;
        this.d = otherFuture;
        this.e = taskNonReentrantExecutor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ExecutionSequencer.throws_(this.final_, this.b, this.c, this.d, this.e);
    }
}
