/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A layout node's factory (default_) and the setters of its measure policy, density, layout direction and view configuration. */
public final class nul {
    public static final Function0<Object> default_ = new Function0<Object>() {
        @Override
        public Object invoke() {
            return new Node();
        }
    };
    public static final Function2<Object, Object, Unit> throw_ = new Function2<Object, Object, Unit>() {
        @Override
        public Unit invoke(Object node, Object value) {
            ((Node) node).measurePolicy = value;
            return Unit.INSTANCE;
        }
    };
    public static final Function2<Object, Object, Unit> finally_ = new Function2<Object, Object, Unit>() {
        @Override
        public Unit invoke(Object node, Object value) {
            ((Node) node).density = value;
            return Unit.INSTANCE;
        }
    };
    public static final Function2<Object, Object, Unit> while_ = new Function2<Object, Object, Unit>() {
        @Override
        public Unit invoke(Object node, Object value) {
            ((Node) node).layoutDirection = value;
            return Unit.INSTANCE;
        }
    };
    public static final Function2<Object, Object, Unit> import_ = new Function2<Object, Object, Unit>() {
        @Override
        public Unit invoke(Object node, Object value) {
            ((Node) node).viewConfiguration = value;
            return Unit.INSTANCE;
        }
    };

    private nul() {
    }

    /** A node and what was set on it. */
    public static final class Node {
        public Object measurePolicy;
        public Object density;
        public Object layoutDirection;
        public Object viewConfiguration;
    }
}
