/*
 * Adapts an ImmutableIntArray.Builder to IntConsumer, so each accepted int is appended to that one
 * builder in the order received; andThen keeps the default composition.
 */
package com.google.common.primitives;

import java.util.function.IntConsumer;

public final class com2_2 implements IntConsumer {
    public final ImmutableIntArray.Builder throws_;

    public IntConsumer andThen(IntConsumer intConsumer) {
        return IntConsumer.super.andThen(intConsumer);
    }

    public com2_2(ImmutableIntArray.Builder builder) {
        this.throws_ = builder;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        this.throws_.add(i);
    }
}
