package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import app.ui.binding.FragmentWatchFaceBinding;

/**
 * Runs predefined fragment UI actions.
 */
public final class FragmentUiRunnable implements Runnable {
    public final WatchFaceCheckFragment fragment;
    public final int index;

    /**
     * Constructs the Runnable.
     * @param fragment The fragment.
     * @param index The action index.
     */
    public FragmentUiRunnable(WatchFaceCheckFragment fragment, int index) {
        super();
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // 0 swaps the footer for an enabled retry button. 1 hands the grid to the transition helper. Any other
        // value hides the toolbar's first view.
        switch (index) {
            case 0:
                WatchFaceCheckFragment watchFaceCheckFragment = fragment;
                FragmentWatchFaceBinding watchFaceListBinding = watchFaceCheckFragment.binding;
                // The binding can be null here, and the action is then skipped.
                if (watchFaceListBinding != null) {
                    watchFaceListBinding.firstButton.setVisibility(View.INVISIBLE);
                    watchFaceListBinding.footerLayout.setVisibility(View.INVISIBLE);
                    watchFaceListBinding.retryButton.setEnabled(true);
                    watchFaceListBinding.retryButton.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                // the list's first rows are in: the grid joins the page's transition helper
                if (fragment.binding != null) {
                    fragment.attachRecyclerView(fragment.binding.grid);
                }
                break;
            default:
                WatchFaceCheckFragment checkFragment = fragment;
                FragmentWatchFaceBinding listBinding = checkFragment.binding;
                // Alpha is reset to 1, so the view is fully opaque when it is shown again.
                if (listBinding != null) {
                    listBinding.toolbar.rootView.setVisibility(View.INVISIBLE);
                    checkFragment.binding.toolbar.rootView.setAlpha(1f);
                }
                break;
        }
    }
}
