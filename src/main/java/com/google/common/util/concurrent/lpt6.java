/*
 * Executor that, on every execute, builds a decorated executor around the one in b and runs the
 * task through it. Mode 0 uses rejectionPropagatingExecutor with c as an AbstractFuture, and other
 * modes use renamingDecorator with c as a Supplier. The decorator is rebuilt for each task rather
 * than cached.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

import java.util.concurrent.Executor;

public final class lpt6 implements Executor {
    public final int final_;
    public final Executor b;
    public final Object c;

    public lpt6(Executor executor, Object state, int i) {
        this.final_ = i;
        this.b = executor;
        this.c = state;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.final_) {
            case 0:
                MoreExecutors.rejectionPropagatingExecutor(this.b, (AbstractFuture) this.c).execute(runnable);
                return;
            default:
                MoreExecutors.renamingDecorator(this.b, (Supplier) this.c).execute(runnable);
                return;
        }
    }
}
