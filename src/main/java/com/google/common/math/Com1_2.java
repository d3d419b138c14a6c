/*
 * Supplies a new container on each get(), chosen by the int given at construction: a
 * StatsAccumulator for 0, a com7 built with 0 for 1, and an ArrayList for any other value.
 */
package com.google.common.math;

import androidx.collection.com7;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class Com1_2 implements Supplier {
    public final int throws_;

    public Com1_2(int i) {
        this.throws_ = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.throws_) {
            case 0:
                return new StatsAccumulator();
            case 1:
                return new com7(0);
            default:
                return new ArrayList();
        }
    }
}
