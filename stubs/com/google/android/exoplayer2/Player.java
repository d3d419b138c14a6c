/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only. */
package com.google.android.exoplayer2;

/** The player; only its position type is named (a position discontinuity's old and new positions). */
public interface Player {
    final class PositionInfo {
    }
}
