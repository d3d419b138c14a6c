package com.iabtcf.utils;

import java.util.function.IntPredicate;

/**
 * Utility class to adapt a {@link IntIterable} to a {@link IntPredicate}
 */
public final class IntIterablePredicate implements IntPredicate {

    public final IntIterable iterable;

    public IntIterablePredicate(IntIterable iterable) {
        this.iterable = iterable;
    }

    @Override
    public final boolean test(int value) {
        // Membership is checked on every call against the stored iterable, not a snapshot.
        return iterable.contains(value);
    }
}
