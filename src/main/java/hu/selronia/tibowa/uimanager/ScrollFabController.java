/*
 * Toggles one floating action button from scroll events: onScrolled adds up vertical distance and,
 * past a threshold in either direction, shrinks the extended button or hides the plain one, while
 * onScrollStateChanged extends or shows it again when scrolling goes idle. Both reset the shared
 * counter.
 */
package hu.selronia.tibowa.uimanager;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Hides or shrinks the FAB while the list scrolls and restores it when scrolling stops.
 */
public final class ScrollFabController extends RecyclerView.OnScrollListener {
    /**
     * Shared by every instance; whichever constructor runs while it is still zero sets it to 16dp
     * in pixels, and later instances reuse that value.
     */
    public static int scrollThreshold;

    public int scrolledDistance = 0;

    public final FloatingActionButton fab;
    public final ExtendedFloatingActionButton extendedFab;

    public ScrollFabController(FloatingActionButton fab) {
        this.fab = fab;
        this.extendedFab = null;
        if (ScrollFabController.scrollThreshold == 0) {
            ScrollFabController.scrollThreshold = (int) UiHelper.dpToPx(16.0F, fab.getContext());
        }
    }

    public ScrollFabController(ExtendedFloatingActionButton fab) {
        this.fab = null;
        this.extendedFab = fab;
        if (ScrollFabController.scrollThreshold == 0) {
            ScrollFabController.scrollThreshold = (int) UiHelper.dpToPx(16.0F, fab.getContext());
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (extendedFab != null && !extendedFab.isExtended()) {
                extendedFab.extend();
            } else if (fab != null && fab.isOrWillBeHidden()) {
                fab.show();
            }
            scrolledDistance = 0;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        scrolledDistance += dy;

        // Math.abs lets upward and downward scrolling both count; with a 42px threshold, dy values
        // 20, 20 and 5 trigger on the third event.
        if (Math.abs(scrolledDistance) > scrollThreshold) {
            if (extendedFab != null && extendedFab.isExtended()) {
                extendedFab.shrink();
            } else if (fab != null && fab.isOrWillBeShown()) {
                fab.hide();
            }
            scrolledDistance = 0;
        }
    }
}
