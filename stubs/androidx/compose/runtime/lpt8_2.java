/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * The composer: groups are opened (n) and closed (implements_) in pairs, and composition locals are read
 * (private__2): the value provided for one, else its default.
 */
public class lpt8_2 implements lpt3 {
    private final ArrayDeque<Integer> groups = new ArrayDeque<>();
    public final Map<Object, Object> provided = new HashMap<>();

    /** Opens a replaceable group with the key. */
    public void n(int key) {
        groups.push(key);
    }

    /** Closes the group opened last. */
    public void implements_(boolean changed) {
        groups.pop();
    }

    /** The value of the composition local here. */
    public Object private__2(Object local) {
        if (provided.containsKey(local)) {
            return provided.get(local);
        }
        return local instanceof Local ? ((Local) local).defaultValue : null;
    }

    /** A composition local and the value it has where nothing provides one. */
    public static final class Local {
        public final Object defaultValue;

        public Local(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
