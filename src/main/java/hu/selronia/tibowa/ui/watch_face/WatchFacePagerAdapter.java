/*
 * Pager adapter for the watch face tabs. Positions 0 to 3 create WatchFaceCheckFragment,
 * WatchFaceCustomFragment, WatchFaceEditorFragment and WatchFaceMoreFragment. The page count comes
 * from the public count field, so the pager shows no pages until that field is set.
 */
package hu.selronia.tibowa.ui.watch_face;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class WatchFacePagerAdapter extends FragmentStateAdapter {
    public int count;
    public WeakReference<?> mainFragmentRef;
    public WeakReference<?> filterFragmentRef;
    public WeakReference<?> editFragmentRef;
    public WeakReference<?> resourceFragmentRef;
    public WeakReference<?> firstTabRef;
    public WeakReference<?> secondTabRef;
    public WeakReference<?> thirdTabRef;
    public WeakReference<?> fourthTabRef;

    public WatchFacePagerAdapter(@NonNull final Fragment parent) {
        super(parent);
    }

    @Override
    public final Fragment createFragment(final int position) {
        Fragment frag = null;
        switch (position) {
            case 0: {
                // Each call creates a new fragment and replaces the weak reference, so the
                // reference tracks the latest instance without keeping it alive once the pager
                // releases it.
                mainFragmentRef = new WeakReference<>(frag = new WatchFaceCheckFragment());
                break;
            }
            case 1: {
                filterFragmentRef = new WeakReference<>(frag = new WatchFaceCustomFragment());
                break;
            }
            case 2: {
                editFragmentRef = new WeakReference<>(frag = new WatchFaceEditorFragment());
                break;
            }
            case 3: {
                resourceFragmentRef = new WeakReference<>(frag = new WatchFaceMoreFragment());
                break;
            }
        }

        return frag;
    }

    @Override
    public final int getItemCount() {
        return count;
    }
}
