/*
 * Node carrying a mediautil FlagRecord payload, which ContainerNode.findLeaf locates by its
 * inherited type.
 */
package media.container;

import codec.BindingListener;
import mediautil.FlagRecord;

public final class LeafNode extends BindingListener {
   public final FlagRecord data;


   public LeafNode(int type, FlagRecord data) {
      super(type, 5);
      this.data = data;
   }
}
