/*
 * Holds six final values, including an int array, all assigned once by the constructor.
 */
package media.container;

public final class SampleDescription {

   public final int id;
   public final int offset;
   public final int size;
   public final int type;
   public final int[] values;
   public final boolean enabled;

   public SampleDescription(int id, boolean enabled, int size, int offset, int[] values, int type) {
      this.id = id;
      this.enabled = enabled;
      this.size = size;
      this.offset = offset;
      // The array reference is kept as given, so later writes to it by the caller also appear in
      // values.
      this.values = values;
      this.type = type;
   }
}
