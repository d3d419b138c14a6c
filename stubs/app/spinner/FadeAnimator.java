/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.spinner;

import android.animation.Animator;
import android.view.View;

/**
 * Fades a video's overlay (fadeView) out over its content once playback has gone on; a fade is
 * pending until the posted fade runs. It hears the progress of the video it overlays.
 */
public class FadeAnimator implements ProgressListener {
    public boolean fadePending;
    public View fadeView;
    public View content;
    public Animator.AnimatorListener fadeListener;
    public boolean finished;

    /** The video reached its end: the overlay is shown again and no fade is pending. */
    public void finish() {
        finished = true;
        fadePending = false;
        if (fadeView != null) {
            fadeView.animate().cancel();
            fadeView.setAlpha(1.0F);
        }
    }

    @Override
    public void onProgress(float percent, int elapsedSeconds, int durationSeconds) {
        finished = false;
    }
}
