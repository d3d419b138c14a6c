/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

/**
 * A slot table reader. Each group takes five ints of default_ (key, flags, parent, size, data start); slots holds
 * the groups' slots; throws_ is the table read.
 */
public final class m1_2 {
    private static final int NODE_FLAG = 0x40000000;
    private static final int OBJECT_KEY_FLAG = 0x20000000;

    public int[] default_ = new int[0];
    public Object[] slots = new Object[0];
    public final Table throws_ = new Table();

    /** Whether the group holds a node. */
    public boolean private__2(int index) {
        return (default_[index * 5 + 1] & NODE_FLAG) != 0;
    }

    /** The group's key. */
    public int package__2(int index) {
        return default_[index * 5];
    }

    /** The group's object key: its first slot when it has one, else null. */
    public Object protected_(int index, int[] groups) {
        return (groups[index * 5 + 1] & OBJECT_KEY_FLAG) != 0 ? slots[groups[index * 5 + 4]] : null;
    }

    /** The group's slot at the offset. */
    public Object import_(int index, int offset) {
        return slots[default_[index * 5 + 4] + offset];
    }

    /** Whether the group has groups inside it. */
    public boolean finally_(int index) {
        return default_[index * 5 + 3] > 1;
    }

    /** The group's parent, negative for a root group. */
    public int transient_(int index) {
        return default_[index * 5 + 2];
    }

    /** The group's anchor: its index. */
    public Object throws_(int index) {
        return index;
    }

    /** The table read: its groups' anchors. */
    public static final class Table {
        public Object while_(int index) {
            return index;
        }
    }
}
