/* Stand-in for a bundled Compose foundation internal (machine-made name); called members only. */
package androidx.compose.foundation.layout;

import androidx.compose.ui.com9_2;

public final class lpt3 {
    private lpt3() {
    }

    /** The box's measure policy: its content alignment and whether its minimum size passes to the children. */
    public static Object super_(com9_2 alignment, boolean propagateMinConstraints, androidx.compose.runtime.lpt3 composer, int changed) {
        return new BoxPolicy(alignment, propagateMinConstraints);
    }

    public static final class BoxPolicy {
        public final com9_2 alignment;
        public final boolean propagateMinConstraints;

        BoxPolicy(com9_2 alignment, boolean propagateMinConstraints) {
            this.alignment = alignment;
            this.propagateMinConstraints = propagateMinConstraints;
        }
    }
}
