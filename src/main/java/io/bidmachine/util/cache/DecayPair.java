/*
 * Holds two DecayFunction references, fast and slow, which the constructor stores as given with no
 * checks.
 */
package io.bidmachine.util.cache;

/**
 * Pairs two decay functions.
 */
public final class DecayPair {

    public final DecayFunction fast;
    public final DecayFunction slow;

    public DecayPair(DecayFunction fast, DecayFunction slow) {
        this.fast = fast;
        this.slow = slow;
    }
}
