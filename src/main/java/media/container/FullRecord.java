/*
 * Holds nineteen final values (fifteen ints, one float and three booleans), each assigned once by
 * the constructor.
 */
package media.container;

public final class FullRecord {
   public final int depthLevel;
   public final int depth;
   public final int extra;
   public final int group;
   public final int height;
   public final int id;
   public final int kind;
   public final int length;
   public final int order;
   public final float ratio;
   public final boolean rank;
   public final boolean slot;
   public final int flags;
   public final int header;
   public final int position;
   public final boolean visible;
   public final int width;
   public final int tag;
   public final int weight;

   /**
    * Parameter order differs from the field declaration order: for example, depthLevel is the
    * fourteenth argument while depth is the fifth. Because slot and rank are adjacent booleans and
    * most neighbouring parameters are ints, swapping two of them still compiles, so callers must
    * follow this order exactly.
    */
   public FullRecord(int id, int header, int length, int position, int depth, int kind, float ratio, int flags, int group, boolean slot, boolean rank, int width, int height, int depthLevel, boolean visible, int order, int tag, int weight, int extra) {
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
      this.width = width;
      this.height = height;
      this.depthLevel = depthLevel;
      this.visible = visible;
      this.order = order;
      this.tag = tag;
      this.weight = weight;
      this.extra = extra;
   }
}
