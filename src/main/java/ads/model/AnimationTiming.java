/*
 * Immutable animation timing: start delay, speed, repeat and auto-reverse flags, a
 * CreativeValidity, a scale and a keyframe list.
 */
package ads.model;

import java.util.ArrayList;

public final class AnimationTiming
{
    public final long delay;
    public final double speed;
    public final boolean repeat;
    public final boolean autoReverse;
    public final ads.model.CreativeValidity validity;
    public final double scale;
    /**
     * Stored as passed, not copied, so the caller's list stays shared with this object.
     */
    public final ArrayList keyframes;
    
    public AnimationTiming(final long delay, final double speed, final boolean repeat, final boolean autoReverse, final ads.model.CreativeValidity validity, final double scale, final ArrayList keyframes) {
        this.delay = delay;
        this.speed = speed;
        this.repeat = repeat;
        this.autoReverse = autoReverse;
        this.validity = validity;
        this.scale = scale;
        this.keyframes = keyframes;
    }
}
