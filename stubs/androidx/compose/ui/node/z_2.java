/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.node;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import androidx.compose.runtime.collection.com5_2;
import androidx.compose.ui.nul;
import kotlin.jvm.functions.Function0;

/**
 * A layout node: its owner (m, null while detached), semantics id (b), children (i), modifier chain (D), the view
 * it hosts (n), deactivated (s) and reused-before-attach (N).
 */
public class z_2 {
    public Object m;
    public int b;
    public boolean s;
    public boolean N;
    public boolean childrenChanged;
    public z_2 parent;
    public final Children i = new Children(this);
    public final Chain D = new Chain();
    public ViewHolder n;
    private boolean measurePending;
    private boolean semanticsPending;

    /** Inserts the child at the index. */
    public void native__2(int index, z_2 child) {
        child.parent = this;
        i.items.throws_(index, child);
        i.onChanged.invoke();
    }

    /** A child was taken out: it has no parent now. */
    public void this_(z_2 child) {
        if (child.parent == this) {
            child.parent = null;
        }
    }

    /** True while attached to an owner. */
    public boolean case_() {
        return m != null;
    }

    /** Measurement is needed again. */
    public void b() {
        measurePending = true;
    }

    /** Layout is needed again. */
    public void try_() {
        measurePending = true;
    }

    /** The parent remeasures. */
    public void static_() {
        if (parent != null) {
            parent.b();
        }
    }

    /** Semantics are read again. */
    public void new_() {
        semanticsPending = true;
    }

    /** The node's semantics configuration, null when it has none. */
    public Config break_() {
        return D.has(8) ? D.config : null;
    }

    /** The node's parent remeasures after the node changed. */
    public static void h(z_2 node) {
        node.static_();
    }

    /** The children and what runs when they change. */
    public static final class Children {
        public final com5_2 items = new com5_2(new z_2[16]);
        public final x_2 onChanged;

        Children(z_2 node) {
            onChanged = new x_2(node);
        }
    }

    /** The modifier chain: its first and last nodes and the kinds of node it holds (a bit each). */
    public static final class Chain {
        public nul startNode;
        public nul endNode;
        public int kinds;
        public Config config;
        /** The chain's head as the placement walk reads it. */
        public nul private__2;

        public boolean has(int kind) {
            return (kinds & kind) != 0;
        }

        /** Finds the chain's last node again. */
        public void refresh() {
            nul last = startNode;
            while (last != null && last.e != null) {
                last = last.e;
            }
            endNode = last;
        }
    }

    /** A semantics configuration: its properties (final_). */
    public static final class Config {
        public final Properties final_ = new Properties();
    }

    /** Semantics properties by key. */
    public static final class Properties {
        private final Map<Object, Object> values = new HashMap<>();

        public boolean default_(Object key) {
            return values.containsKey(key);
        }
    }

    /** The view group that hosts a view inside the layout (b), and the update it runs when it keeps it (f). */
    public abstract static class ViewHolder extends ViewGroup {
        public View b;
        public Function0<?> f;

        protected ViewHolder(android.content.Context context) {
            super(context);
        }
    }

    /** Its place in the layout (E.interface_.D is its depth) and its place order, for ordering nodes. */
    public final Holder E = new Holder();
    public int placeOrder;

    public int synchronized_() {
        return placeOrder;
    }

    public static class Holder {
        public final Depth interface_ = new Depth();
        /** The node's layout state. */
        public t_2 extends_ = t_2.Idle;
    }

    public static class Depth {
        public int D;
    }

    /** Nodes of the chain that hear placement (M), and whether they are still to hear it (L). */
    public int M;
    public boolean L;
    public boolean layoutPending;
    public boolean placed;

    /** Measurement is pending. */
    public boolean strictfp_() {
        return measurePending;
    }

    /** Layout is pending. */
    public boolean volatile_() {
        return layoutPending;
    }

    /** The node is placed. */
    public boolean else_() {
        return placed;
    }

    /** The children. */
    public com5_2 const_() {
        return i.items;
    }
}
