/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only.
 * The player is not in the app: no source loads, no requirement is watched. */
package com.google.android.exoplayer2.source.dash;

public class DashMediaSource {
    public static void default_(DashMediaSource source) {
    }

    public static void throws_(DashMediaSource source) {
    }
}
