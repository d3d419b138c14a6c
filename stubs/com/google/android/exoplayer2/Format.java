/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only.
 * The player is not in the app: nothing is decoded or played. */
package com.google.android.exoplayer2;

public class Format {
}
