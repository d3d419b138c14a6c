/* Stand-in for a bundled Compose foundation internal (machine-made name); called members only. */
package androidx.compose.foundation.layout;

import androidx.compose.ui.prn_2;

public final class w {
    /** The empty modifier. */
    public static final prn_2 default_ = androidx.compose.ui.lpt8_2.throws_;

    private w() {
    }

    /** The modifier sized to the width and height, in dp. */
    public static prn_2 super_(prn_2 modifier, float width, float height) {
        return modifier.with(new float[] {width, height});
    }
}
