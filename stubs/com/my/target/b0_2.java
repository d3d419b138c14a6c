/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import com.google.android.gms.appset.AppSetIdInfo;

public class b0_2 {
    /** The app set id step merged into exoplayer2's CompositeCallback (its other kinds); no file builds that kind, so it refuses. */
    public void a(int index, v8_2 config, String key, AppSetIdInfo info) {
        throw new IllegalStateException("myTarget SDK is not in the app");
    }
}
