/*
 * Adapts an ImmutableLongArray.Builder to LongConsumer, so each accepted long is appended to that
 * one builder in the order received; andThen keeps the default composition.
 */
package com.google.common.primitives;

import java.util.function.LongConsumer;

public final class com3_2 implements LongConsumer {
    public final ImmutableLongArray.Builder throws_;

    public LongConsumer andThen(LongConsumer longConsumer) {
        return LongConsumer.super.andThen(longConsumer);
    }

    public com3_2(ImmutableLongArray.Builder builder) {
        this.throws_ = builder;
    }

    @Override // java.util.function.LongConsumer
    public final void accept(long j) {
        this.throws_.add(j);
    }
}
