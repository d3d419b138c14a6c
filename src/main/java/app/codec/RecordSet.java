/*
 * Immutable record of an id, an active flag, four edge coordinates, flags, mode, size and a raw
 * SparseArray index.
 */
package app.codec;

import android.util.SparseArray;

public final class RecordSet {
  public final int id;
  public final boolean active;
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;
  public final int flags;
  public final int mode;
  public final int size;
  public final SparseArray index;

  /**
   * Arguments are stored unchecked, so left may exceed right and index may be null.
   */
  public RecordSet(int id, boolean active, int left, int top, int right, int bottom, int flags, int mode, int size, SparseArray index) {
    this.id = id;
    this.active = active;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.flags = flags;
    this.mode = mode;
    this.size = size;
    this.index = index;
  }
}
