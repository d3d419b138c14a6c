package common;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.uimanager.HideViewsAnimationListener;
import hu.selronia.tibowa.uimanager.ProgressApi;
import hu.selronia.tibowa.uimanager.ProgressBinder;
import hu.selronia.tibowa.uimanager.TransitionUtils;

/**
 * Posted steps of the screens, picked by kind. Kind 13 closes the full-screen loading overlay: its
 * height animates down to 0, then the progress, the white layer and the overlay are hidden (the
 * overlay keeps its height for the next opening). Other kinds refuse.
 */
public final class IndexedRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int kind;

    public IndexedRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 13) {
            throw new IllegalStateException("IndexedRunnable kind " + kind);
        }
        View loadingOverlay = (View) first;
        AdFragment fragment = (AdFragment) second;
        LinearProgressIndicator progressIndicator = (LinearProgressIndicator) third;
        ProgressApi.AnimatorBuilder animator = (ProgressApi.AnimatorBuilder) fourth;
        View whiteOverlay = (View) fifth;
        int height = loadingOverlay.getLayoutParams().height;
        animator.setValues(new int[]{loadingOverlay.getHeight(), 0});
        animator.setDuration(TransitionUtils.getMediumDuration4(loadingOverlay.getContext()));
        animator.setInterpolator(AnimationUtils.loadInterpolator(loadingOverlay.getContext(),
                com.google.android.material.R.interpolator.m3_sys_motion_easing_standard_accelerate));
        animator.setEndAction(new ProgressBinder(fragment, progressIndicator, loadingOverlay, 1));
        animator.setCallback(new HideViewsAnimationListener(animator, fragment, progressIndicator, whiteOverlay, loadingOverlay, height));
        animator.start(false);
    }
}
