/*
 * Bundles a start, a count and a raw SparseArray; nothing here ties count to the array's size.
 */
package app.codec;

import android.util.SparseArray;

public final class IndexedTable {
  public final int start;
  public final int count;
  public final SparseArray entries;

  public IndexedTable(int start, int count, SparseArray entries) {
    this.start = start;
    this.count = count;
    this.entries = entries;
  }
}
