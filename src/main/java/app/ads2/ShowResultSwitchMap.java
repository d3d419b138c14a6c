/*
 * Maps ShowResult ordinals to case numbers: FAILURE to 1, READY_TO_SHOW to 2 and SUCCESS to 3; any
 * other slot stays 0.
 */
package app.ads2;

/** Ordinal lookup table for switches over {@link ShowResult}. */
public abstract class ShowResultSwitchMap {
    public static final int[] $SwitchMap$app$ads2$ShowResult;

    static {
        int[] is = new int[ShowResult.values().length];
        // NoSuchFieldError is caught per constant, so one absent constant leaves only its own slot
        // at 0.
        try {
            is[ShowResult.FAILURE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShowResult.READY_TO_SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ShowResult.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$ShowResult = is;
    }
}
