/*
 * Immutable pair of ints named first and second.
 */
package app.data2;

public final class IntPair {
    public final int first; public final int second;
    public IntPair(int first, int second) { this.first=first; this.second=second; }
}
