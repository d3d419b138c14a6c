package androidx.viewpager2.widget;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import hu.selronia.tibowa.ui.watch_face.ShowFabRunnable;
import hu.selronia.tibowa.ui.watch_face.WatchFaceMainFragment;

/**
 * The watch-face pager's page callback (kind 3, WatchFaceMainFragment): on a page change the main
 * fragment's buttons are hidden and those of the new page shown again, as restoreUi shows them
 * (page 1 the second button, page 2 both).
 */
public final class com2_2 extends ViewPager2.OnPageChangeCallback {
    public final Object d;
    public final int kind;

    public com2_2(Object d, int kind) {
        this.d = d;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        WatchFaceMainFragment fragment = (WatchFaceMainFragment) d;
        if (fragment.binding == null || !fragment.isViewActive()) {
            return;
        }
        ((ExtendedFloatingActionButton) fragment.binding.import_).hide();
        ((ExtendedFloatingActionButton) fragment.binding.package__2).hide();
        if (position == 1 || position == 2) {
            fragment.requireView().post(new ShowFabRunnable(this, 0));
        }
        if (position == 2) {
            fragment.requireView().post(new ShowFabRunnable(this, 1));
        }
    }
}
