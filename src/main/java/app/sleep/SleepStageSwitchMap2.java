/*
 * Filled once in the static initializer. AWAKE, LIGHT, DEEP and REM get 1 to 4 in that order, and
 * any other stage keeps 0.
 */
package app.sleep;

import hu.selronia.tibowa.db.SleepStage;

/**
 * Maps sleep stage ordinals to switch case indices.
 */
public abstract class SleepStageSwitchMap2 {
    /**
     * Sized from the enum's values at run time, so its indices line up with the ordinals.
     */
    public static final int[] $SwitchMap$hu$selronia$tibowa$db$SleepStage = new int[SleepStage.values().length];

    static {
        // Each guard skips only its own stage if that constant is missing at run time, so class
        // loading does not fail.
        try {
            $SwitchMap$hu$selronia$tibowa$db$SleepStage[SleepStage.AWAKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$SleepStage[SleepStage.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$SleepStage[SleepStage.DEEP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$SleepStage[SleepStage.REM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
