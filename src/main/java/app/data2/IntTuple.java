/*
 * Immutable pair of ints, low and high, stored as given.
 */
package app.data2;

public final class IntTuple {
    public final int low; public final int high;
    public IntTuple(int low, int high) { this.low=low; this.high=high; }
}
