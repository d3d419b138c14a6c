/* Stand-in for a bundled ExoPlayer internal (machine-made member name); called members only. */
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;

public class BaseUrlExclusionList {
    /** Orders base URLs by priority (a lower value first). */
    public static int throws_(BaseUrl a, BaseUrl b) {
        return Integer.compare(a.priority, b.priority);
    }
}
