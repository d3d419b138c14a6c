/*
 * Holds row and column counts with five SparseArrays, each created empty, plus two settable object
 * slots.
 */
package app.codec;

import android.util.SparseArray;

public final class StateTable {
  public final int rows;
  public final int cols;
  public final SparseArray first;
  public final SparseArray second;
  public final SparseArray third;
  public final SparseArray fourth;
  public final SparseArray fifth;
  /**
   * These two are not final and the constructor never sets them, so tag and extra start null.
   */
  public java.lang.Object tag;
  public java.lang.Object extra;

  // The third argument selects a variant; every variant initializes the same way.
  public StateTable(int rows, int cols, int ignored) {
    this.rows = rows;
    this.cols = cols;
    this.first = new SparseArray();
    this.second = new SparseArray();
    this.third = new SparseArray();
    this.fourth = new SparseArray();
    this.fifth = new SparseArray();
  }
}
