/*
 * Pairs an ImmutableList copy of the given items with an int array of indexes.
 */
package media.container;

import com.google.common.collect.ImmutableList;

public final class SampleIndex {

   public final int[] indexes;
   public final ImmutableList items;


   // Every variant copies the list and keeps the indexes the same way.
   public SampleIndex(ImmutableList list, int[] indexes, int variant) {
      // Any variant other than 1 or 2, including 0, takes the default branch.
      switch (variant) {
      case 0:
      default:
         this.items = ImmutableList.copyOf(list);
         // The array is kept by reference rather than copied, so the caller and this object share
         // it.
         this.indexes = indexes;
         break;
      case 1:
         this.items = ImmutableList.copyOf(list);
         this.indexes = indexes;
         break;
      case 2:
         this.items = ImmutableList.copyOf(list);
         this.indexes = indexes;
      }
   }
}
