/*
 * Tree node that keeps child container nodes and leaf nodes in two separate lists, along with a
 * timestamp. Each lookup scans one list in insertion order and returns the first child whose
 * inherited type matches, or null if none does. toString prints the node's type name followed by
 * both child lists.
 */
package media.container;

import codec.BindingListener;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContainerNode extends BindingListener {
   /**
    * Raw list; findContainer casts every element to ContainerNode, so any other element type makes
    * a lookup throw ClassCastException.
    */
   public final ArrayList containers;
   /**
    * Raw list; findLeaf casts every element to LeafNode, so it must hold only LeafNode instances.
    */
   public final ArrayList leaves;
   public final long timestamp;


   public ContainerNode(int type, long timestamp) {
      super(type, 5);
      this.timestamp = timestamp;
      this.leaves = new ArrayList();
      this.containers = new ArrayList();
   }

   public final ContainerNode findContainer(int type) {
      ArrayList list = this.containers;
      int size = list.size();

      for(int i = 0; i < size; ++i) {
         ContainerNode node = (ContainerNode)list.get(i);
         // When several children share a type, the earliest-added one wins.
         if(node.type == type) {
            return node;
         }
      }

      return null;
   }

   public final LeafNode findLeaf(int type) {
      ArrayList list = this.leaves;
      int size = list.size();

      for(int i = 0; i < size; ++i) {
         LeafNode node = (LeafNode)list.get(i);
         if(node.type == type) {
            return node;
         }
      }

      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      String name = typeName(this.type);
      builder.append(name);
      builder.append(" ");
      builder.append("leaves: ");
      builder.append(Arrays.toString(this.leaves.toArray()));
      builder.append(" ");
      builder.append("containers: ");
      builder.append(Arrays.toString(this.containers.toArray()));
      return builder.toString();
   }
}
