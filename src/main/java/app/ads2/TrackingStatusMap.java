/*
 * Table indexed by TrackingState ordinal: TRACKING_LIMITED maps to 1, TRACKING_ENABLED to 2, and
 * every other slot stays 0, as does any constant missing at run time.
 */
package app.ads2;

public abstract class TrackingStatusMap {
    public static final int[] $SwitchMap$app$ads2$TrackingState;

    static {
        int[] ordinals = new int[TrackingState.values().length];
        try {
            ordinals[TrackingState.TRACKING_LIMITED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TrackingState.TRACKING_ENABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$TrackingState = ordinals;
    }
}
