/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.util;

import android.content.Context;

/** Unit helpers. */
public final class nul {
    private nul() {
    }

    /** The pixels of a size in dp, rounded. */
    public static int default_(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
