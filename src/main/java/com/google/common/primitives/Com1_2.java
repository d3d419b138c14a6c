/*
 * Adapts an ImmutableDoubleArray.Builder to DoubleConsumer, so each accepted double is appended to
 * that one builder in the order received; andThen keeps the default composition.
 */
package com.google.common.primitives;

import java.util.function.DoubleConsumer;

public final class Com1_2 implements DoubleConsumer {
    public final ImmutableDoubleArray.Builder throws_;

    public DoubleConsumer andThen(DoubleConsumer doubleConsumer) {
        return DoubleConsumer.super.andThen(doubleConsumer);
    }

    public Com1_2(ImmutableDoubleArray.Builder builder) {
        this.throws_ = builder;
    }

    @Override // java.util.function.DoubleConsumer
    public final void accept(double d) {
        this.throws_.add(d);
    }
}
