/*
 * Handles a menu item click in one of two ways, chosen by kind, and both ways consume the click.
 * Kind 0 treats target as a BottomSheetMenuMoreDialogFragment and payload as its Menu. It then
 * posts a MultiTaskRunnable to the fragment's navigation view after the theme's medium motion
 * duration. Any other kind treats target as a View to click and payload as a MenuItem whose
 * checked state is flipped.
 */
package hu.selronia.tibowa.ui;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.motion.MotionUtils;

import app.dispatch2.MultiTaskRunnable;
import hu.selronia.tibowa.uimanager.TransitionUtils;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {

    public final Object target;
    public final Object payload;
    public final int kind;

    public MenuItemClickHandler(int kind, final Object target, final Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (kind) {
            case 0: {

                BottomSheetMenuMoreDialogFragment fragment = (BottomSheetMenuMoreDialogFragment) target;
                Menu menu = (Menu) payload;

                View view = fragment.navigationView;
                Runnable action = new MultiTaskRunnable(17, fragment, menu);
                Context context = fragment.getContext();
                // the medium motion duration is resolved from the theme once and cached
                if (TransitionUtils.mediumDuration2 == 0) {
                    // 300 ms is used when the theme does not define motionDurationMedium2. If the
                    // resolved value is 0, the cached value stays 0 and the lookup repeats on the
                    // next click.
                    TransitionUtils.mediumDuration2 = MotionUtils.resolveThemeDuration(context.getApplicationContext(),
                            R.attr.motionDurationMedium2, 300);
                }

                // The action runs on an animation frame after the delay, not during the click
                // itself.
                view.postOnAnimationDelayed(action, TransitionUtils.mediumDuration2);
                return true;
            }

            default: {
                View view = (View) target;
                MenuItem menuItem = (MenuItem) payload;

                view.performClick();
                // Only checkable items are toggled, and only after the view's click has already
                // run.
                if (menuItem.isCheckable()) {
                    menuItem.setChecked(!menuItem.isChecked());
                }
                return true;
            }
        }
    }
}
