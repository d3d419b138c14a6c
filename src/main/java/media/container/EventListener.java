package media.container;

import data.LeafData;

public interface EventListener {

   /**
    * Nothing here guarantees that data is non-null.
    */
   void onUpdate(long timestamp, LeafData data);
}
