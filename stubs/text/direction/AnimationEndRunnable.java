/* Stand-in for a bundled text-direction internal (machine-made name); called members only. */
package text.direction;

import app.engine.SharedStateWrapper;

/** The default heuristic: the first strong character decides, left-to-right when there is none. */
public final class AnimationEndRunnable {
    public static final SharedStateWrapper DEFAULT = new SharedStateWrapper(DeleteFileTask.INSTANCE, false);

    private AnimationEndRunnable() {
    }
}
