/*
 * Runnable that holds two objects and, depending on the mode int, passes them to one static
 * helper: 0 AggregateFuture.throws_, 1 Callables.default_, 2 ClosingFuture.default_, any other
 * value MoreExecutors.extends_.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableCollection;

import java.util.concurrent.BlockingQueue;

public final class com9_2 implements Runnable {
    public final int final_;
    public final Object b;
    public final Object c;

    /**
     * The mode comes first in this constructor; first is stored in b and second in c, and neither
     * is type-checked until run().
     */
    public com9_2(int i, Object first, Object second) {
        this.final_ = i;
        this.b = first;
        this.c = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.final_) {
            case 0:
                AggregateFuture.throws_((AggregateFuture) this.b, (ImmutableCollection) this.c);
                return;
            case 1:
                Callables.default_((Supplier) this.b, (Runnable) this.c);
                return;
            case 2:
                // Mode 2 passes the pair in reverse: c, the ValueAndCloserConsumer, goes first and
                // b, the ClosingFuture, second.
                ClosingFuture closingFuture = (ClosingFuture) this.b;
                ClosingFuture.default_((ClosingFuture.ValueAndCloserConsumer) this.c, closingFuture);
                return;
            default:
                MoreExecutors.extends_((BlockingQueue) this.b, (ListenableFuture) this.c);
                return;
        }
    }
}
