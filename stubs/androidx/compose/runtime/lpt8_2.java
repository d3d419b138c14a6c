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

    /** The slots remembered across compositions, read in order from cursor. */
    private final java.util.ArrayList<Object> slots = new java.util.ArrayList<>();
    private int cursor;
    /** Whether nodes are being inserted (g), whether a node is expected next (const_), the node being composed and the restart scope. */
    public boolean g = true;
    public boolean const_;
    public Object node;
    private z0_2 scope;

    /** Opens a restart group with the key. */
    public lpt8_2 o(int key) {
        n(key);
        scope = new z0_2();
        return this;
    }

    /** Closes the restart group: its scope, to which the caller gives what recomposes it. */
    public z0_2 synchronized_() {
        implements_(false);
        return scope;
    }

    /** Whether the value differs from the one remembered in the next slot; the slot then keeps it. */
    public boolean throw_(Object value) {
        if (cursor < slots.size() && java.util.Objects.equals(slots.get(cursor), value)) {
            cursor++;
            return false;
        }
        if (cursor < slots.size()) {
            slots.set(cursor, value);
        } else {
            slots.add(value);
        }
        cursor++;
        return true;
    }

    public boolean while_(boolean value) {
        return throw_(value);
    }

    public boolean super_(long value) {
        return throw_(value);
    }

    /** The value remembered in the next slot, lpt2.throws_ when none. */
    public Object b() {
        Object value = cursor < slots.size() ? slots.get(cursor) : lpt2.throws_;
        if (cursor == slots.size()) {
            slots.add(lpt2.throws_);
        }
        cursor++;
        return value;
    }

    /** Remembers the value in the slot just read. */
    public void v(Object value) {
        slots.set(cursor - 1, value);
    }

    /** Whether the group may be skipped: never while nodes are inserted. */
    public boolean public__2() {
        return !g;
    }

    /** Skips the rest of the group. */
    public void h() {
    }

    /** Opens and closes the defaults of a group; they are never invalid here. */
    public void j() {
    }

    public boolean final_() {
        return false;
    }

    public void instanceof_() {
    }

    /** A node comes next: made by the factory (abstract_) or the one kept (y). */
    public void p() {
        const_ = true;
    }

    public void abstract_(kotlin.jvm.functions.Function0<?> factory) {
        node = factory.invoke();
        const_ = false;
    }

    public void y() {
        const_ = false;
    }
}
