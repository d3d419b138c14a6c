/* Stand-in for a bundled MyTracker SDK internal (machine-made name); called members only. */
package com.my.tracker.obfuscated;

import com.google.android.gms.appset.AppSetIdInfo;

public class h_2 {
    /** The app set id body merged into exoplayer2's CompositeCallback (kind 1); no file builds that kind, so it refuses. */
    public static void throws_(h_2 source, int index, p1_2 target, String key, AppSetIdInfo info) {
        throw new IllegalStateException("MyTracker SDK is not in the app");
    }
}
