/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.layout;

import androidx.compose.ui.prn_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class aux_2 {
    private aux_2() {
    }

    /** What applies the modifier to the node being composed (given its updater, the composer and change bits). */
    public static Function3<Object, Object, Object, Unit> package__2(final prn_2 modifier) {
        return new Function3<Object, Object, Object, Unit>() {
            @Override
            public Unit invoke(Object updater, Object composer, Object changed) {
                return Unit.INSTANCE;
            }
        };
    }
}
