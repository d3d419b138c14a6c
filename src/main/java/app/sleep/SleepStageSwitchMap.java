/*
 * Maps each SleepStage constant to a fixed case number, from 1 for AWAKE through 4 for REM, so
 * switches do not depend on enum ordinals.
 */
package app.sleep;

import hu.selronia.tibowa.db.SleepStage;

public abstract class SleepStageSwitchMap {
    /**
     * Indexed by ordinal; any constant not assigned below keeps 0.
     */
    public static final int[] $SwitchMap$hu$selronia$tibowa$db$SleepStage = new int[SleepStage.values().length];

    static {
        try {
            $SwitchMap$hu$selronia$tibowa$db$SleepStage[SleepStage.AWAKE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$hu$selronia$tibowa$db$SleepStage[SleepStage.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$hu$selronia$tibowa$db$SleepStage[SleepStage.DEEP.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$hu$selronia$tibowa$db$SleepStage[SleepStage.REM.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
