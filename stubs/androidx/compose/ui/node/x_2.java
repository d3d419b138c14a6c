/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tells a layout node that its children changed: the node remeasures its children list. */
public final class x_2 implements Function0<Unit> {
    private final z_2 node;

    public x_2(z_2 node) {
        this.node = node;
    }

    @Override
    public Unit invoke() {
        node.childrenChanged = true;
        return Unit.INSTANCE;
    }
}
