/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only. */
package com.google.android.exoplayer2.source;

/** Tracks of one content in several formats. */
public final class TrackGroup {
    public final int length;

    public TrackGroup(int length) {
        this.length = length;
    }
}
