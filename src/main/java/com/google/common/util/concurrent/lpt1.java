/*
 * Callable that builds Callables.threadRenaming over the stored Callable and name Supplier on
 * every call. It runs that wrapper immediately and returns its result, and any exception passes up
 * unchanged.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

import java.util.concurrent.Callable;

public final class lpt1 implements Callable {
    public final Supplier final_;
    public final Callable b;

    public lpt1(Supplier supplier, Callable callable) {
        this.final_ = supplier;
        this.b = callable;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return Callables.threadRenaming(this.b, this.final_).call();
    }
}
