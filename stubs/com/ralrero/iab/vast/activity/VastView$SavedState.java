/* Stand-in for the bundled VAST library's saved view state (the player view is not in the tree); called members only. */
package com.ralrero.iab.vast.activity;

import android.os.Parcel;

public final class VastView$SavedState {
    public final VastView$PlayerState state;

    public VastView$SavedState(Parcel parcel) {
        this.state = new VastView$PlayerState(parcel);
    }
}
