/*
 * Function whose conversion is chosen by the constructor int: 0 to 2 call FuturesGetChecked
 * helpers on a List or Constructor, 3 calls ClosingFuture.Combiner.throws_, 4 converts a Long, and
 * any other value takes an entry's value.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.time.Duration;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public final class lpt5 implements Function {
    public final int final_;

    public lpt5(int i) {
        this.final_ = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.final_) {
            case 0:
                return FuturesGetChecked.throws_((List) obj);
            case 1:
                return FuturesGetChecked.default_((List) obj);
            case 2:
                return FuturesGetChecked.extends_((Constructor) obj);
            case 3:
                return ClosingFuture.Combiner.throws_((ClosingFuture) obj);
            case 4:
                // The Long is read as milliseconds, so 1500L becomes a Duration of 1.5 seconds.
                return Duration.ofMillis(((Long) obj).longValue());
            default:
                // The entry's value is cast to Comparable, so a value that is not Comparable fails
                // here.
                return (Comparable) ((Map.Entry) obj).getValue();
        }
    }
}
