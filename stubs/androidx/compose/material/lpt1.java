/* Stand-in for a bundled Compose material internal (machine-made name); called members only. */
package androidx.compose.material;

import androidx.compose.runtime.lpt8_2;

/** The colour scheme local (a light scheme with black content where nothing provides one). */
public final class lpt1 {
    public static final lpt8_2.Local throws_ = new lpt8_2.Local(new com8_2(true, 0xFF000000L << 32));

    private lpt1() {
    }
}
