package media.container;

import codec.BindingListener;
import data.LeafData;

public final class LeafNode extends BindingListener {
   public final LeafData data;


   /**
    * Data is stored as given, with no null check.
    */
   public LeafNode(int type, LeafData data) {
      super(type, 5);
      this.data = data;
   }
}
