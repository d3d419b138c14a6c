/*
 * Mutable pair of nullable Long bounds, with no check that start precedes end.
 */
package io.bidmachine;

public final class LongRange {
    public Long start;
    public Long end;
}
