/*
 * Progress listener whose mode decides how each animation frame is applied; view and target are
 * untyped and cast per mode. Modes 0 and 1 run identical code, with view as a
 * LinearProgressIndicator and target as the View to resize. Other modes expect a MainFragment, a
 * one-element float array and an Integer maximum.
 */
package hu.selronia.tibowa.uimanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import hu.selronia.tibowa.uimanager.ProgressApi.AnimatorBuilder;
import hu.selronia.tibowa.uimanager.ProgressApi.LifecycleEvent;
import hu.selronia.tibowa.uimanager.ProgressApi.ProgressListener;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.haylou.hello.ui.main.MainFragment;

/**
 * Binds a progress animator to UI.
 *
 * <p>Modes 0 and 1 set the target view's height from the animated value.</p>
 * <p>Other modes update the progress text of a {@link MainFragment}.</p>
 */
public final class ProgressBinder implements ProgressListener {
    public final AdFragment fragment;
    public final Object view;
    public final Object target;
    public final int mode;

    public ProgressBinder(AdFragment fragment, Object view, Object target, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
        this.target = target;
    }

    @Override
    public void onUpdate(LifecycleEvent event) {
        switch (mode) {
            case 0: {
                final LinearProgressIndicator progressFill = (LinearProgressIndicator) view;
                final View targetView = (View) target;
                final AdFragment fragment = this.fragment;
                // A frame is dropped when the fragment's view is inactive, the indicator is
                // detached or the lifecycle is below CREATED, so a late animator frame does not
                // resize a view being torn down.
                if(!fragment.isViewActive() || !progressFill.isAttachedToWindow() ||
                        !fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED))
                    return;
                // In these modes the animated value must be an Integer, used as the layout height
                // in pixels.
                int animatedValue = (Integer) ((AnimatorBuilder) event).getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                layoutParams.height = animatedValue;
                // Setting the params again is what makes the view lay itself out with the new
                // height.
                targetView.setLayoutParams(layoutParams);
                return;
            }
            case 1: {
                final LinearProgressIndicator progressFill = (LinearProgressIndicator) view;
                final View targetView = (View) target;
                final AdFragment fragment = this.fragment;
                if(!fragment.isViewActive() || !progressFill.isAttachedToWindow() ||
                        !fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED))
                    return;
                int animatedValue = (Integer) ((AnimatorBuilder) event).getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
                layoutParams.height = animatedValue;
                targetView.setLayoutParams(layoutParams);
                return;
            }
            default: {
                final MainFragment fragment = (MainFragment) this.fragment;
                final float[] lastProgress = (float[]) view;
                final Integer maxProgress = (Integer) target;
                // Without a binding there is no label to update, so the frame is skipped.
                if (fragment.binding == null) return;
                // Truncates the Float to two decimals: 0.4567 becomes 45.67, then 45, then 0.45.
                float updatedProgress = (int) (((Float) ((AnimatorBuilder) event).getAnimatedValue()) * 100) / 100f;
                // lastProgress[0] persists between frames, so the label is rewritten only when the
                // truncated value changes.
                if (Float.compare(lastProgress[0], updatedProgress) != 0) {
                    lastProgress[0] = updatedProgress;
                    // For example, 0.45 with a maximum of 200 gives 90.
                    int progress = (int) (updatedProgress * maxProgress);
                    // With a maximum of 10 or more the shown value never drops below 10: 0.03 with
                    // a maximum of 100 gives 3, which is raised to 10.
                    if (maxProgress >= 10) progress = Math.max(progress, 10);
                    fragment.binding.progressLabel.setText(NumberFormatUtils.formatPercent(
                            progress, true));
                }
            }
        }
    }
}
