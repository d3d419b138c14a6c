/*
 * Holds nine ints, one float and a SampleDescription, all final and assigned once by the
 * constructor.
 */
package media.container;

public final class ExtendedRecord {
   public final int depth;
   public final int id;
   public final int kind;
   public final int length;
   public final float ratio;
   public final int rank;
   public final int flags;
   public final int group;
   public final SampleDescription header;
   public final int position;
   public final int slot;

   /**
    * Arguments come in a different order from the field declarations: header is second, rank is
    * last, and slot comes before it, so a caller must match positions exactly.
    */
   public ExtendedRecord(int id, SampleDescription header, int length, int position, int depth, int kind, float ratio, int flags, int group, int slot, int rank) {
      this.id = id;
      this.header = header;
      this.length = length;
      this.position = position;
      this.depth = depth;
      this.kind = kind;
      this.ratio = ratio;
      this.flags = flags;
      this.group = group;
      this.slot = slot;
      this.rank = rank;
   }
}
