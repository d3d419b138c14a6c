/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.util;

import android.content.Context;
import android.webkit.URLUtil;

/** Unit helpers. */
public final class nul {
    private nul() {
    }

    /** The pixels of a size in dp, rounded. */
    public static int default_(float dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Whether a link is an http or https address (one that is fetched over the network, not handed to an app). */
    public static boolean super_(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
