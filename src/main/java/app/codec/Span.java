/*
 * Immutable low/high pair; any ordering of the bounds is accepted.
 */
package app.codec;

public final class Span {
  public final int low;
  public final int high;

  public Span(int low, int high) {
    this.low = low;
    this.high = high;
  }
}
