/* Stand-in for a bundled Compose runtime internal (named so in the tree); called members only. */
package slots;

import androidx.compose.runtime.q1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SlotScanner {
    private SlotScanner() {
    }

    /** The groups from start up to end, each as its index (all of them when group is null, else the one that equals it). */
    public static Collection scan(q1_2 table, Integer group, int start, int end) {
        List found = new ArrayList();
        for (int index = start; index < end; index += Math.max(1, table.default_[index])) {
            if (group == null || group == index) {
                found.add(index);
            }
        }
        return found;
    }
}
