/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui;

import java.util.Collections;

public final class lpt8_2 {
    /** The empty modifier. */
    public static final prn_2 throws_ = new prn_2(Collections.emptyList());

    private lpt8_2() {
    }
}
