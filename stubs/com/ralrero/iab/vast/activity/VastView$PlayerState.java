/* Stand-in for the bundled VAST library's saved player state (the player view is not in the tree); called members only. */
package com.ralrero.iab.vast.activity;

import android.os.Parcel;

public final class VastView$PlayerState {
    public boolean finished;
    public boolean paused;
    public boolean muted;
    public boolean clickedThrough;
    public boolean impressionsSent;
    public int seekPosition;

    public VastView$PlayerState() {
    }

    /** No writer of this state is in the tree, so a state read back starts afresh. */
    public VastView$PlayerState(Parcel parcel) {
    }
}
