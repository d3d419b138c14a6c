/* Stand-in for a bundled Compose foundation internal (machine-made name); called members only. */
package androidx.compose.foundation.layout;

import androidx.compose.ui.com9_2;
import androidx.compose.ui.prn_2;

/** The box scope (throws_) and its alignment of a child (throws_(modifier, alignment)). */
public final class lpt8_2 {
    public static final lpt8_2 throws_ = new lpt8_2();

    private lpt8_2() {
    }

    public static prn_2 throws_(prn_2 modifier, com9_2 alignment) {
        return modifier.with(alignment);
    }
}
