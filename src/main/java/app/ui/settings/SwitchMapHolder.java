/*
 * Builds two lookup tables, for SleepStage and MeasurementType, that turn an enum ordinal into a
 * fixed small number from 1 upward, so a switch over these numbers does not depend on the enums'
 * declaration order. Each array is indexed by ordinal(), and an entry left unassigned stays 0.
 */
package app.ui.settings;

import app.device.MeasurementType;

import hu.selronia.tibowa.db.SleepStage;

public abstract class SwitchMapHolder {

    /**
     * Sized from values().length when the class loads, so every constant has a slot. With four
     * stages, AWAKE maps to 1, LIGHT to 2, DEEP to 3 and REM to 4.
     */
    public static final int[] $SwitchMap$hu$selronia$tibowa$db$SleepStage = new int[SleepStage.values().length];
    public static final int[] $SwitchMap$app$device$MeasurementType;

    static {
        try {
            // Each assignment has its own try block, so a constant missing at runtime raises a
            // NoSuchFieldError that is caught. That entry stays 0 while the remaining entries are
            // still filled.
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
        $SwitchMap$app$device$MeasurementType = new int[MeasurementType.values().length];
        try {
            $SwitchMap$app$device$MeasurementType[MeasurementType.ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$device$MeasurementType[MeasurementType.SLEEP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$device$MeasurementType[MeasurementType.PULSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$device$MeasurementType[MeasurementType.BLOOD_OXYGEN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$device$MeasurementType[MeasurementType.WORKOUT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

}
