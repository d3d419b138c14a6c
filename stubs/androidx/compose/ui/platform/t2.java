/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.platform;

import androidx.compose.runtime.lpt8_2;

/** The platform's composition locals: density (import_), layout direction (volatile_), view configuration (instanceof_); none has a default. */
public final class t2 {
    public static final lpt8_2.Local import_ = new lpt8_2.Local(null);
    public static final lpt8_2.Local volatile_ = new lpt8_2.Local(null);
    public static final lpt8_2.Local instanceof_ = new lpt8_2.Local(null);

    private t2() {
    }
}
