/*
 * Holds an offset and three int arrays, stored by reference so their contents remain mutable.
 */
package app.codec;

public final class ActivityRecord {
  public final int offset;
  public final int[] sizes;
  public final int[] keys;
  public final int[] values;

  public ActivityRecord(int offset, int[] sizes, int[] keys, int[] values) {
    this.offset = offset;
    this.sizes = sizes;
    this.keys = keys;
    this.values = values;
  }
}
