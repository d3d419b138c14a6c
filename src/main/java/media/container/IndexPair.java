/*
 * Holds an index and a count; the constructor takes the index first.
 */
package media.container;

public final class IndexPair {

   public final int count;
   public final int index;

   public IndexPair(int index, int count) {
      this.index = index;
      this.count = count;
   }
}
