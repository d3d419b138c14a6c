package hu.selronia.tibowa.ui.watch_face;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.n_2;

/**
 * Shrinks the main page's two buttons (import, new face) while the editor list scrolls further than
 * the threshold, and extends them again when the scrolling stops (as ScrollFabController does for a
 * single button).
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final WatchFaceEditorFragment fragment;
    public final int threshold;
    public int scrolledDistance;

    public ScrollListener(WatchFaceEditorFragment fragment, int threshold) {
        this.fragment = fragment;
        this.threshold = threshold;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            n_2 binding = mainBinding();
            if (binding != null) {
                ((ExtendedFloatingActionButton) binding.import_).extend();
                ((ExtendedFloatingActionButton) binding.package__2).extend();
            }
            scrolledDistance = 0;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolledDistance += dy;
        if (Math.abs(scrolledDistance) > threshold) {
            n_2 binding = mainBinding();
            if (binding != null) {
                ((ExtendedFloatingActionButton) binding.import_).shrink();
                ((ExtendedFloatingActionButton) binding.package__2).shrink();
            }
        }
    }

    private n_2 mainBinding() {
        return fragment.getParentFragment() instanceof WatchFaceMainFragment
                ? ((WatchFaceMainFragment) fragment.getParentFragment()).binding : null;
    }
}
