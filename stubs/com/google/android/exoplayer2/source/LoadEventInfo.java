/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only. */
package com.google.android.exoplayer2.source;

/** One load of a media source, as its load events carry it; no members are called. */
public final class LoadEventInfo {
}
