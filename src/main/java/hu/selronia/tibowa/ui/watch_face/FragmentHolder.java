package hu.selronia.tibowa.ui.watch_face;

import app.markers.Tag;

/**
 * Holds a fragment.
 */
public final class FragmentHolder implements Tag {
    public final BottomSheetWatchFaceColorDialogFragment fragment;

    /**
     * Constructs the holder.
     * @param fragment The fragment to hold.
     */
    public FragmentHolder(BottomSheetWatchFaceColorDialogFragment fragment) {
        // Only carries the fragment reference for whoever reads it through the Tag marker. It adds
        // no behavior.
        super();
        this.fragment = fragment;
    }
}
