package com.google.common.primitives;

import j$.util.function.DoubleConsumer$_CC;

import java.util.function.DoubleConsumer;

/**
 * DoubleConsumer over the ImmutableDoubleArray.Builder given at construction; each accept call
 * adds exactly one value to it.
 */
public final class Com1_2 implements DoubleConsumer {
    public final ImmutableDoubleArray.Builder throws_;

    public DoubleConsumer andThen(DoubleConsumer doubleConsumer) {
        return DoubleConsumer$_CC.$default$andThen(this, doubleConsumer);
    }

    public Com1_2(ImmutableDoubleArray.Builder builder) {
        this.throws_ = builder;
    }

    @Override // java.util.function.DoubleConsumer
    public final void accept(double d) {
        this.throws_.add(d);
    }
}
