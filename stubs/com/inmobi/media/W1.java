/* Stand-in for a bundled InMobi internal (machine-made name); called members only.
 * The SDK is not in the app and no ad is ever shown, so the call does nothing. */
package com.inmobi.media;

import android.widget.RelativeLayout;

public class W1 {
    public static void a(W1 owner, RelativeLayout layout) {
    }

    public static void a(W1 owner, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void b(W1 owner, com.inmobi.ads.AdMetaInfo info) {
    }
}
