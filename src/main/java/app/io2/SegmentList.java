/*
 * Presents an array of ByteString segments as a read-only, random-access list. A parallel offsets
 * array is stored next to it for callers, but the list methods use only segments.
 */
package app.io2;

import java.util.RandomAccess;

import org.jetbrains.annotations.NotNull;

public final class SegmentList extends kotlin.collections.AbstractList implements RandomAccess {
   @NotNull
   public final ByteString[] segments;
   @NotNull
   public final int[] offsets;
   
   public SegmentList(@NotNull ByteString[] segments, @NotNull int[] offsets) {
      super();
      this.segments = segments;
      this.offsets = offsets;
   }
   
   @Override
   public final boolean contains(Object value) {
      // A value that is not a ByteString returns false at once (and -1 in the index methods
      // below), so the inherited search runs only on values that could match.
      return !(value instanceof ByteString) ? false : super.contains((ByteString)value);
   }
   
   @Override
   public final Object get(int index) {
      // An index out of range throws ArrayIndexOutOfBoundsException from the array.
      return this.segments[index];
   }
   
   @Override
   public final int getSize() {
      // The size is the number of segments, not the number of bytes.
      return this.segments.length;
   }
   
   @Override
   public final int indexOf(Object value) {
      return !(value instanceof ByteString) ? -1 : super.indexOf((ByteString)value);
   }
   
   @Override
   public final int lastIndexOf(Object value) {
      return !(value instanceof ByteString) ? -1 : super.lastIndexOf((ByteString)value);
   }
}
