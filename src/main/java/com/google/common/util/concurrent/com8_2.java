/*
 * Runnable whose mode is fixed by which constructor is used. The AggregateFuture constructor sets
 * mode 0, and run() then calls AggregateFuture.default_. The InCompletionOrderState constructor
 * sets mode 1, and run() then calls Futures.throws_.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class com8_2 implements Runnable {
    public final int final_;
    public final int b;
    public final Object c;
    public final Object d;

    /**
     * The int parameter is stored in b and passed last to Futures.throws_, after the state and the
     * list.
     */
    public com8_2(Futures.InCompletionOrderState inCompletionOrderState, ImmutableList immutableList, int i) {
        this.final_ = 1;
        this.c = inCompletionOrderState;
        this.d = immutableList;
        this.b = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.final_) {
            case 0:
                AggregateFuture.default_((AggregateFuture) this.c, this.b, (ListenableFuture) this.d);
                return;
            default:
                Futures.throws_((Futures.InCompletionOrderState) this.c, (ImmutableList) this.d, this.b);
                return;
        }
    }

    /**
     * Here c keeps the AggregateFuture and d the ListenableFuture, while b goes in the middle of
     * the call to AggregateFuture.default_.
     */
    public com8_2(AggregateFuture aggregateFuture, int i, ListenableFuture listenableFuture) {
        this.final_ = 0;
        this.c = aggregateFuture;
        this.b = i;
        this.d = listenableFuture;
    }
}
