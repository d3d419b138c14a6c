/* Stand-in for a bundled androidx.dynamicanimation internal (its frame callback, renamed in the tree); called members only. */
package animation;

import android.view.Choreographer;

/** Runs the animation frame work (callback) on the next display frame. */
public final class DispatchCallback implements Choreographer.FrameCallback {
    public final Runnable callback;

    public DispatchCallback(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        callback.run();
    }
}
