/* Stand-in for a bundled Compose material internal (machine-made name); called members only. */
package androidx.compose.material;

import androidx.compose.runtime.lpt8_2;
import androidx.compose.ui.graphics.aux_2;

/** The content colour local (black where nothing provides one). */
public final class lpt5 {
    public static final lpt8_2.Local throws_ = new lpt8_2.Local(new aux_2(0xFF000000L << 32));

    private lpt5() {
    }
}
