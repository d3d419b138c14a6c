/* Stand-in for a bundled Compose foundation internal (machine-made name); called members only. */
package androidx.compose.foundation.layout;

import androidx.compose.ui.prn_2;

public final class k_2 {
    private k_2() {
    }

    /** The modifier padded on every side. */
    public static prn_2 finally_(prn_2 modifier, int padding) {
        return modifier.with(new o_2(padding, padding, padding, padding));
    }
}
