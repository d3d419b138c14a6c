/* Stand-in for a bundled Compose foundation internal (machine-made name); called members only. */
package androidx.compose.foundation;

import androidx.compose.ui.prn_2;

public final class lpt3 {
    private lpt3() {
    }

    /** The modifier with a background of the colour in the shape. */
    public static prn_2 extends_(prn_2 modifier, long color, Object shape) {
        return modifier.with(new Object[] {color, shape});
    }
}
