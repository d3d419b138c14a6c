/*
 * AsyncCallable that submits the stored Callable to the stored ListeningExecutorService on every
 * call, so each call() starts a new task and returns that task's future.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class lpt2 implements AsyncCallable {
    public final ListeningExecutorService throws_;
    public final Callable default_;

    public lpt2(ListeningExecutorService listeningExecutorService, Callable callable) {
        this.throws_ = listeningExecutorService;
        this.default_ = callable;
    }

    @Override // com.google.common.util.concurrent.AsyncCallable
    public final ListenableFuture call() {
        return this.throws_.submit(this.default_);
    }
}
