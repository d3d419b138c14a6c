/* Stand-in for the ad SDK's copy of Media3's controls layout manager (PlayerControlViewLayoutManager), renamed in the tree; called members only. */
package app.player;

import android.animation.ValueAnimator;
import android.view.View;

/** Hides the controls after a while without use, and slides the overflow row in and out. */
public final class ControlsLayoutManager {
    public final View controls;
    public final long hideTimeoutMs;
    public final Runnable hideAction;
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);

    public ControlsLayoutManager(View controls, long hideTimeoutMs) {
        this.controls = controls;
        this.hideTimeoutMs = hideTimeoutMs;
        this.hideAction = () -> controls.setVisibility(View.GONE);
    }

    /** Starts the wait before hiding again. */
    public void resetHideCallbacks() {
        controls.removeCallbacks(hideAction);
        if (hideTimeoutMs > 0) {
            controls.postDelayed(hideAction, hideTimeoutMs);
        }
    }
}
