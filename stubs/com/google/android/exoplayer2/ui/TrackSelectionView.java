/* Stand-in for a ExoPlayer 2 UI class (the library is not served); called members only.
 * The library is not in the app (no player is shown), so the calls do nothing. */
package com.google.android.exoplayer2.ui;

public class TrackSelectionView {
}
