/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only.
 * A media item of the playlist; the code only hands it on. */
package com.google.android.exoplayer2;

public final class MediaItem {
}
