/*
 * A one-shot ProgressApi listener that ends a loading state in an AdFragment. On its first event
 * it unregisters itself. If the fragment's view is still usable, it fades out the optional fade
 * view, hides the progress bar and collapses the placeholder, setting the placeholder's height to
 * the stored value. Clearing the window flags depends only on the activity still being present,
 * not on the view checks.
 */
package hu.selronia.tibowa.uimanager;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import hu.selronia.tibowa.ui.AdFragment;

public final class HideViewsAnimationListener extends ProgressApi.LifecycleCallback
{
    public final LinearProgressIndicator progressIndicator;
    public final ProgressApi.AnimatorBuilder queue;
    public final View placeholderView;
    /**
     * Height written to the placeholder's layout params when it is hidden, so the view has this
     * size if it is shown again.
     */
    public final int placeholderHeight;
    public final View fadeView;
    public final AdFragment host;

    public HideViewsAnimationListener(ProgressApi.AnimatorBuilder queue, AdFragment host, LinearProgressIndicator progressIndicator, View fadeView, View placeholderView, int placeholderHeight)
    {
        this.queue = queue;
        this.host = host;
        this.progressIndicator = progressIndicator;
        this.fadeView = fadeView;
        this.placeholderView = placeholderView;
        this.placeholderHeight = placeholderHeight;
    }

    @Override
    public void onEvent(ProgressApi.LifecycleEvent event)
    {
        // Unregistering first means this runs at most once per registration.
        queue.removeListener(this);
        // All three checks must pass: the fragment reports an active view, the indicator is
        // attached to a window, and the lifecycle is at least CREATED. Otherwise the views are
        // left untouched.
        if (host.isViewActive() && progressIndicator.isAttachedToWindow() && host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED))
        {
            if (fadeView != null)
            {
                // Duration and easing come from shared transition settings, so this fade matches
                // other transitions.
                TimeInterpolator linearInterpolator = TransitionUtils.getLinearInterpolator(host.getContext());
                int duration = TransitionUtils.getSharedMediumDuration4(host.getContext());
                fadeView.animate().alpha(0.0f).setDuration(duration).setInterpolator(linearInterpolator).withEndAction(new androidx.core.view.f_2(fadeView, 3)).start();
            }
            // INVISIBLE keeps the indicator's layout space, while GONE on the placeholder removes
            // its space from the layout.
            progressIndicator.setVisibility(View.INVISIBLE);
            placeholderView.setVisibility(View.GONE);
            ViewGroup.LayoutParams placeholderViewLayoutParams = placeholderView.getLayoutParams();
            placeholderViewLayoutParams.height = placeholderHeight;
            // setLayoutParams is needed for the changed height to trigger a new layout pass.
            placeholderView.setLayoutParams(placeholderViewLayoutParams);
        }
        // This step is outside the view checks, so the flags are cleared even when the fragment's
        // view is already gone.
        Activity activity = host.getActivity();
        if (activity != null)
        {
            // Clears FLAG_KEEP_SCREEN_ON and FLAG_NOT_TOUCHABLE.
            activity.getWindow().clearFlags(144);
        }
    }
}
