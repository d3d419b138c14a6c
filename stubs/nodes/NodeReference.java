/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package nodes;

/** Where a node stands: its parent's reference, its index (-1 unknown) and its key. */
public final class NodeReference {
    public final NodeReference parent;
    public final int index;
    public final Object key;

    public NodeReference(NodeReference parent, int index, Object key) {
        this.parent = parent;
        this.index = index;
        this.key = key;
    }
}
