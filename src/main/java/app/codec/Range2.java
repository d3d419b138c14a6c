/*
 * Immutable integer pair; nothing enforces lower not exceeding upper.
 */
package app.codec;

public final class Range2 {
  public final int lower;
  public final int upper;

  public Range2(int lower, int upper) {
    this.lower = lower;
    this.upper = upper;
  }
}
