/* Stand-in for a bundled Compose runtime internal (named so in the tree); called members only. */
package slots;

import androidx.compose.runtime.q1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SlotScanner {
    private SlotScanner() {
    }

    /** The trace from the group up through its parents: each group's key, the first with data, each parent with its child's anchor. */
    public static Collection scan(q1_2 table, Integer data, int group, int parent) {
        List found = new ArrayList();
        Object payload = data;
        int current = group;
        while (current >= 0) {
            found.add(new kotlin.Pair(table.c(current), payload));
            payload = table.default_(current);
            current = parent;
            parent = current >= 0 ? table.static_(current, table.default_) : -1;
        }
        return found;
    }
}
