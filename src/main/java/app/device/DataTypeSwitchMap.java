/*
 * Maps each MeasurementType ordinal to a case number so code can switch on measurement types by
 * array lookup: activity 1, pulse 2, measured pulse 3, blood oxygen 4 and its measured form 5,
 * blood pressure 6 and its measured form 7, sleep 8, workout 9. Any type not listed keeps 0.
 */
package app.device;

public abstract class DataTypeSwitchMap {
    public static final int[] $SwitchMap$app$device$DataType;

    static {
        // The array is sized from values() when the class loads, so it has a slot for every
        // constant present then; each store is guarded so an absent constant only leaves its slot
        // at 0.
        int[] map = new int[MeasurementType.values().length];
        $SwitchMap$app$device$DataType = map;
        try {
            map[MeasurementType.ACTIVITY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$device$DataType[MeasurementType.PULSE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            $SwitchMap$app$device$DataType[MeasurementType.PULSE_MEASURED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
        try {
            $SwitchMap$app$device$DataType[MeasurementType.BLOOD_OXYGEN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored4) {
        }
        try {
            $SwitchMap$app$device$DataType[MeasurementType.BLOOD_OXYGEN_MEASURED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored5) {
        }
        try {
            $SwitchMap$app$device$DataType[MeasurementType.BLOOD_PRESSURE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored6) {
        }
        try {
            $SwitchMap$app$device$DataType[MeasurementType.BLOOD_PRESSURE_MEASURED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored7) {
        }
        try {
            $SwitchMap$app$device$DataType[MeasurementType.SLEEP.ordinal()] = 8;
        } catch (NoSuchFieldError ignored8) {
        }
        try {
            $SwitchMap$app$device$DataType[MeasurementType.WORKOUT.ordinal()] = 9;
        } catch (NoSuchFieldError ignored9) {
        }
    }
}
