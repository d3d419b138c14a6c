/* Stand-in for a bundled AndroidX Core internal (machine-made name); called members only. */
package androidx.core.widget;

/**
 * The clamped scroller of an auto-scrolling list: its start (super_), stop (while_, -1 while
 * running) and last step (throw_) times, the value it stopped at (import_), the ramp-down (package__2
 * ms) and the target velocity (finally_, px per ms).
 */
public class Com1_2 {
    public long super_;
    public long while_ = -1L;
    public long throw_;
    public float import_;
    public int package__2;
    public float finally_;
    public int rampUpMs = 500;

    /** The ramp at a time: up to 0.5 over rampUpMs after the start; after the stop, from there back up to 1 over the ramp-down. */
    public float throws_(long now) {
        if (now < super_) {
            return 0.0F;
        }
        if (while_ < 0L || now < while_) {
            return 0.5F * clamp((now - super_) / (float) rampUpMs);
        }
        return 1.0F - import_ + import_ * clamp((now - while_) / (float) package__2);
    }

    private static float clamp(float value) {
        return Math.max(0.0F, Math.min(1.0F, value));
    }
}
