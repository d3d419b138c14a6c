/* Stand-in for a ExoPlayer 2 UI class (the library is not served); called members only.
 * The library is not in the app (no player is shown), so the calls do nothing. */
package com.google.android.exoplayer2.ui;

import android.content.DialogInterface;

public class TrackSelectionDialogBuilder {
    /** The dialog's confirm step: no player or track dialog is in the app, so it does nothing. */
    public static void default_(TrackSelectionDialogBuilder builder, TrackSelectionView view, DialogInterface dialog, int which) {
    }
}
