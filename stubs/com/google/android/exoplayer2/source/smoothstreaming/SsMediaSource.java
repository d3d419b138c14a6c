/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only.
 * The player it feeds is not in the app, so the call does nothing. */
package com.google.android.exoplayer2.source.smoothstreaming;

public class SsMediaSource {
    public static void throws_(SsMediaSource source) {
    }
}
