/*
 * Index record for one stored item; offset starts at zero and, like flags and pixels, may be
 * updated after construction.
 */
package storage;

import java.util.TreeMap;

public final class IndexEntry {
  public final String name;
  public final String hash;
  public final long size;
  public long offset;
  public int flags;
  public final int width;
  public final int height;
  public int[] pixels;
  /**
   * Raw TreeMap, so keys are kept in sorted order but unchecked in type.
   */
  public final TreeMap metadata;
  public IndexEntry(final String name, final String hash, final long size, final int flags, final int width, final int height, final int[] pixels, final TreeMap metadata) {
	this.name = name;
	this.hash = hash;
	this.size = size;
	this.offset = 0L;
	this.flags = flags;
	this.width = width;
	this.height = height;
	this.pixels = pixels;
	this.metadata = metadata;
  }
}
