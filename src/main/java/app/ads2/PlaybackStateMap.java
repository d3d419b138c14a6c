/*
 * Maps PlaybackState2 ordinals to case numbers: NOT_STARTED 1, PAUSED 2, STOPPED 3. STARTED and
 * COMPLETED keep 0, which matches none of those numbers.
 */
package app.ads2;

/**
 * Switch lookup table for {@link PlaybackState2}.
 */
public abstract class PlaybackStateMap {
    public static final int[] $SwitchMap$app$ads2$PlaybackState2;

    static {
        int[] mapping = new int[PlaybackState2.values().length];
        try {
            mapping[PlaybackState2.NOT_STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackState2.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PlaybackState2.STOPPED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$PlaybackState2 = mapping;
    }
}
