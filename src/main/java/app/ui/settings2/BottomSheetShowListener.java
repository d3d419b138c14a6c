/*
 * Sizes and expands the bottom sheet of MainDiscoverBottomSheetFragment once its dialog is shown,
 * then starts a delayed chain through DelayedRunnable. onShow makes detailPanel as tall as the
 * window minus the bottom navigation, takes the sheet's BottomSheetBehavior, stores it in the
 * fragment and opens the sheet fully expanded. It then posts DelayedRunnable type 0 on the
 * fragment's view. That step shows the progress bar and posts type 1, which starts the scan task.
 */
package app.ui.settings2;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.main.MainDiscoverBottomSheetFragment;
import hu.selronia.tibowa.uimanager.UiHelper;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener
{
    public final MainDiscoverBottomSheetFragment fragment;
    /**
     * Used only as the fallback source for the sheet behavior when the dialog returns none.
     */
    public final View contentView;
    
    @Override
    public final void onShow(final DialogInterface dialogInterface) {
        MainDiscoverBottomSheetFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // Stretch the panel over the whole window except the bottom navigation.
            final int height = activity.findViewById(R.id.bottomNavigationLayout).getHeight();
            final RelativeLayout detailPanel = fragment.getView().findViewById(R.id.detailPanel);
            final ViewGroup.LayoutParams layoutParams = detailPanel.getLayoutParams();
            // Example: a decor view 2000 px tall and a navigation bar 160 px tall give the panel
            // 1840 px.
            layoutParams.height = activity.getWindow().getDecorView().getHeight() - height;
            detailPanel.setLayoutParams(layoutParams);
            // The dialog must be a BottomSheetDialog for this cast; the behavior found is kept on
            // the fragment for later use.
            fragment.behavior = ((BottomSheetDialog)fragment.getDialog()).getBehavior();
            if (null == fragment.behavior) {
                fragment.behavior = UiHelper.findBottomSheetBehavior(contentView);
            }
            if (null != fragment.behavior) {
                // With collapsed skipped and hiding allowed, a swipe down moves the expanded sheet
                // straight to hidden instead of stopping at a collapsed height.
                fragment.behavior.setSkipCollapsed(true);
                fragment.behavior.setHideable(true);
                fragment.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        // This runs even when the activity was null, as long as the fragment still has a view; the
        // delay is the platform's medium animation duration, read from resources at call time.
        if (null != fragment.getView()) {
            fragment.getView().postOnAnimationDelayed(
                    new DelayedRunnable(this, 0),
                    fragment.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        }
    }
    
    public BottomSheetShowListener(final MainDiscoverBottomSheetFragment fragment, final View contentView) {
        this.fragment = fragment;
        this.contentView = contentView;
    }
}
