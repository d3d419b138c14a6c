/*
 * Holds three final ints that the constructor assigns in argument order.
 */
package media.container;

public final class TripleRecord {

   public final int first;
   public final int second;
   public final int third;


   public TripleRecord(int first, int second, int third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
