/* Stand-in for a bundled androidx.dynamicanimation internal (its spring animation, renamed in the tree); called members only. */
package animation;

/**
 * A value moved by a spring, frame by frame: its value and velocity, the frame time it was last stepped at
 * (0: not yet), its bounds, a pending new rest position (target; Float.MAX_VALUE: none) and whether it is to
 * snap to rest (reset). Each value goes to its listener; running ends when it settles.
 */
public final class FadeAnimator {
    private static final Spec SPEC = new Spec();

    public final SpringConfig spring = new SpringConfig();
    public float value;
    public float velocity;
    public long lastTime;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public float target = Float.MAX_VALUE;
    public boolean reset;
    public boolean running;
    public ValueListener listener;

    /** The animator timing shared by all: scale is the duration scale (0: animations off). */
    public static Spec getSpec() {
        return SPEC;
    }

    /** Shows value (hands it to the listener). */
    public void setValue(float value) {
        if (listener != null) {
            listener.onValue(this, value);
        }
    }

    public void setActive(boolean active) {
        running = active;
        if (!active) {
            lastTime = 0;
        }
    }

    public static final class Spec {
        public float scale = 1f;
    }

    /** Hears each value the animator shows. */
    public interface ValueListener {
        void onValue(FadeAnimator animator, float value);
    }
}
