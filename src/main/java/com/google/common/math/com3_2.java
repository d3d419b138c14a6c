/*
 * BiConsumer over StatsAccumulator whose behaviour is fixed by the constructor int: mode 0 merges
 * a second accumulator into the first, and any other mode adds a Number's double value.
 */
package com.google.common.math;

import java.util.function.BiConsumer;

public final class com3_2 implements BiConsumer {
    public final int throws_;

    public com3_2(int i) {
        this.throws_ = i;
    }

    /**
     * Both branches use the interface's default andThen, so the mode has no effect on composition.
     */
    public BiConsumer andThen(BiConsumer biConsumer) {
        switch (this.throws_) {
            case 0:
                return BiConsumer.super.andThen(biConsumer);
            default:
                return BiConsumer.super.andThen(biConsumer);
        }
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object accumulator, Object value) {
        // Outside mode 0, value must be a Number; for example, an Integer 3 is added as 3.0.
        switch (this.throws_) {
            case 0:
                ((StatsAccumulator) accumulator).addAll((StatsAccumulator) value);
                return;
            default:
                ((StatsAccumulator) accumulator).add(((Number) value).doubleValue());
                return;
        }
    }
}
