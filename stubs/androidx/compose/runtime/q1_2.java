/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

import java.util.HashMap;
import java.util.Map;

/**
 * A slot table writer. Each group takes five ints of default_ (key, flags, parent, size, data start);
 * catch_ is the current parent (negative when none), package__2 the current slot, class_ whether it is closed,
 * instanceof_ the groups' extra slots.
 */
public final class q1_2 {
    public int[] default_ = new int[0];
    public int catch_ = -1;
    public int package__2;
    public boolean class_;
    public Extras instanceof_;

    /** The number of groups. */
    public int interface_() {
        return default_.length / 5;
    }

    /** The parent of the group at the index, negative for a root group. */
    public int static_(int index, int[] groups) {
        return groups[index * 5 + 2];
    }

    /** The address of the group at the index. */
    public int transient_(int index) {
        return index;
    }

    /** The first slot of the group at the address. */
    public int b(int address, int[] groups) {
        return groups[address * 5 + 4];
    }

    /** The group's key. */
    public Object c(int index) {
        return default_[index * 5];
    }

    /** The group's anchor: its index. */
    public Object default_(int index) {
        return index;
    }

    /** The extra slots recorded for groups, by group index. */
    public static final class Extras {
        private final Map<Integer, Object> byGroup = new HashMap<>();

        public Object default_(int group) {
            return byGroup.get(group);
        }
    }
}
