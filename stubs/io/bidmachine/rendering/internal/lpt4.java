/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal;

import android.graphics.Color;

/** The renderer's default colours: foreground (default_) and a half-transparent background (extends_). */
public final class lpt4 {
    public static final int default_ = Color.WHITE;
    public static final int extends_ = 0x80000000;

    private lpt4() {
    }
}
