/*
 * Holds five final int values that the constructor sets once.
 */
package media.container;

public final class FiveIntRecord {
   public final int end;
   public final int limit;
   public final int mode;
   public final int start;
   public final int step;


   /**
    * Arguments come in the order start, end, step, limit, mode, which differs from the field
    * declaration order.
    */
   public FiveIntRecord(int start, int end, int step, int limit, int mode) {
      this.start = start;
      this.end = end;
      this.step = step;
      this.limit = limit;
      this.mode = mode;
   }
}
