package hu.selronia.tibowa.ui.watch_face;

import androidx.fragment.app.Fragment;

import app.markers.Tag;

/**
 * Holds a fragment.
 */
public final class FragmentHolder implements Tag {
    public final Fragment fragment;

    /**
     * Constructs the holder.
     * @param fragment The fragment to hold.
     */
    public FragmentHolder(Fragment fragment) {
        // Only carries the fragment reference for whoever reads it through the Tag marker. It adds
        // no behavior.
        super();
        this.fragment = fragment;
    }
}
