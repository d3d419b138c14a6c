/*
 * Maps each SleepStage ordinal to a fixed case number, from 1 for AWAKE to 4 for REM, so a switch
 * can branch on the stage with stable int labels.
 */
package chart;

import hu.selronia.tibowa.db.SleepStage;

// Case indices for switches over SleepStage.
public abstract class SleepStageSwitchMap {
    /**
     * Sized to the enum's current value count; any constant without an assignment below keeps 0.
     */
    public static final int[] $SwitchMap$hu$selronia$tibowa$db$SleepStage = new int[SleepStage.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0.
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
