package app.io2;

import java.util.RandomAccess;

import org.jetbrains.annotations.NotNull;

/**
 * A read-only list view of segments whose size is the array length.
 */
public final class SegmentList extends kotlin.collections.com6_2 implements RandomAccess {
   @NotNull
   public final RequestType[] segments;
   @NotNull
   public final int[] offsets;
   
   public SegmentList(@NotNull RequestType[] segments, @NotNull int[] offsets) {
      super(0);
      this.segments = segments;
      this.offsets = offsets;
   }
   
   @Override
   public final boolean contains(Object value) {
      // Values of other types answer false here instead of reaching the typed superclass check.
      return !(value instanceof RequestType) ? false : super.contains((RequestType)value);
   }
   
   @Override
   public final Object get(int index) {
      return this.segments[index];
   }
   
   @Override
   public final int getSize() {
      return this.segments.length;
   }
   
   @Override
   public final int indexOf(Object value) {
      // Other types get -1, the same answer List.indexOf gives for an absent element.
      return !(value instanceof RequestType) ? -1 : super.indexOf((RequestType)value);
   }
   
   @Override
   public final int lastIndexOf(Object value) {
      return !(value instanceof RequestType) ? -1 : super.lastIndexOf((RequestType)value);
   }
}
