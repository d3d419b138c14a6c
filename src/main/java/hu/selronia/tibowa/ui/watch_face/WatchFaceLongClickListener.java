/*
 * Long-press handler for WatchFaceEditFragment views: every mode makes the same
 * postDelayedRefresh(view, true) call on the fragment.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

/**
 * Long click listener.
 */
public final class WatchFaceLongClickListener
        implements View.OnLongClickListener {

    public final int mode;
    public final WatchFaceEditFragment fragment;

    public WatchFaceLongClickListener(WatchFaceEditFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long click, so the view's ordinary click listener does not
        // also fire for the same press.
        switch (mode) {
            case 0:
                fragment.postDelayedRefresh(view, true);
                return true;
            case 1:
                fragment.postDelayedRefresh(view, true);
                return true;
            case 2:
                fragment.postDelayedRefresh(view, true);
                return true;
            default:
                fragment.postDelayedRefresh(view, true);
                return true;
        }
    }
}
