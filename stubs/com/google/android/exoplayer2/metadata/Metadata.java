/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only. */
package com.google.android.exoplayer2.metadata;

import java.util.Arrays;
import java.util.List;

/** Timed metadata entries of a stream. */
public final class Metadata {
    public final List<Object> entries;

    public Metadata(Object... entries) {
        this.entries = Arrays.asList(entries);
    }
}
