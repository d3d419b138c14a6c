/*
 * Callable that yields the value fixed at construction, going through a new Callables.returning
 * wrapper on every call.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;

public final class lpt3 implements Callable {
    public final Object final_;

    public lpt3(Object result) {
        this.final_ = result;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        return Callables.returning(this.final_).call();
    }
}
