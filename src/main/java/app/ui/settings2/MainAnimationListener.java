/*
 * Animation listener that shows or hides MainActivity's navigation views around an animation,
 * chosen by mode. At start, modes 0, 1 and 2 make the first, second or third navigation view
 * visible. At end, modes 3 and 4 hide the first navigation view: 3 keeps its layout space and 4
 * removes it from layout. At end, mode 5 hides the animated view, and unlisted modes hide the
 * other animated view. Each step is skipped when the binding or target view is null.
 */
package app.ui.settings2;

import android.view.View;
import android.view.animation.Animation;

import app.layout.MainLayoutBinding;
import hu.selronia.haylou.hello.ui.main.MainActivity;

public final class MainAnimationListener implements Animation.AnimationListener {
    public final int mode;
    public final MainActivity activity;

    public MainAnimationListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Modes 3 and up do nothing at start; their work is in onAnimationEnd.
        switch (mode) {
            case 0:
                final MainLayoutBinding bindingSlideIn1 = activity.binding;
                if (bindingSlideIn1 != null) {
                    bindingSlideIn1.firstNavigation.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                final MainLayoutBinding bindingSlideOut1 = activity.binding;
                if (bindingSlideOut1 != null) {
                    bindingSlideOut1.secondNavigation.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                final MainLayoutBinding bindingSlideIn3 = activity.binding;
                if (bindingSlideIn3 != null) {
                    bindingSlideIn3.thirdNavigation.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (this.mode) {
            case 3:
                final MainLayoutBinding bindingSlideOut2 = activity.binding;
                if ((bindingSlideOut2 != null ? bindingSlideOut2.firstNavigation : null) != null) {
                    // INVISIBLE keeps the view's layout space, so neighbours don't shift; mode 4
                    // uses GONE instead.
                    bindingSlideOut2.firstNavigation.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                final MainLayoutBinding bindingSlideOut3 = activity.binding;
                if ((bindingSlideOut3 != null ? bindingSlideOut3.firstNavigation : null) != null) {
                    bindingSlideOut3.firstNavigation.setVisibility(View.GONE);
                }
                break;
            case 5:
                MainActivity activity = this.activity;
                if (activity.getAnimatedView() != null) {
                    activity.getAnimatedView().setVisibility(View.GONE);
                }
                break;
            // The start-only modes must be listed here, or they would fall to default and hide the
            // other animated view when their animation ends.
            case 0:
            case 1:
            case 2:
                break;
            // Any mode outside 0 to 5 hides getOtherAnimatedView at the end.
            default:
                MainActivity host = this.activity;
                if (host.getOtherAnimatedView() != null) {
                    host.getOtherAnimatedView().setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
