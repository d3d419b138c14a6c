/*
 * Builds two int tables, indexed by enum ordinal, that turn each listed constant into a fixed case
 * number. The MeasurementType table has one entry and the ActivityType table has thirty-three.
 * Both arrays are sized from values().length when the class is initialised, so every ordinal has a
 * slot and any constant not listed reads 0. A switch over these enums can look up
 * table[constant.ordinal()] and branch on that small number, which stays the same even if the
 * enum's declaration order changes. The static block runs once, on first use of the class, and
 * fills both tables before any lookup can read them.
 */
package hu.selronia.tibowa.db;

// Ordinal lookup tables used by switch statements over these enums
public abstract class ActivityTypeSwitchMap {
    /**
     * Only HEART_RATE is mapped, to 1. Every other MeasurementType ordinal yields 0, which lands
     * in a switch's default branch.
     */
    public static final int[] $SwitchMap$hu$selronia$tibowa$db$MeasurementType = new int[MeasurementType.values().length];
    /**
     * This is assigned inside the static block, after the MeasurementType table is filled, rather
     * than inline. Being final still guarantees it is set exactly once.
     */
    public static final int[] $SwitchMap$hu$selronia$tibowa$db$ActivityType;

    static {
        // Each assignment sits in its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, which then leaves only that slot at 0 while the rest of the table
        // still fills.
        try {
            $SwitchMap$hu$selronia$tibowa$db$MeasurementType[MeasurementType.HEART_RATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // The table is sized by the ActivityType constant count at initialisation, so any ordinal
        // the enum has is a valid index.
        $SwitchMap$hu$selronia$tibowa$db$ActivityType = new int[ActivityType.values().length];
        try {
            // Case numbers run from 1 to 33 in the order written here, not in ordinal order. For
            // example, if PLUS_DATA had ordinal 5, slot 5 would hold 1.
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.PLUS_DATA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // UNKNOWN gets its own number, 2, so a switch can treat it apart from the 0 that
            // unlisted constants read.
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.UNKNOWN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.WALKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.OUTDOOR_RUNNING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.TREADMILL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.OUTDOOR_CYCLING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.HIKING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.SPINNING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.YOGA.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.TRAINING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.GYMNASTICS.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.BASKETBALL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.FOOTBALL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.VOLLEYBALL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.ROWING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.JUMP_ROPE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.TENNIS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.BASEBALL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.BADMINTON.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.RUGBY.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.TABLE_TENNIS.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.CRICKET.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.SWIMMING.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.INDOOR_SWIMMING.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.OUTDOOR_SWIMMING.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.SIT_UP.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.JUMPING_JACK.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.GOLF.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.DANCE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.SKATEBOARDING.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.FISHING.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.MARTIAL_ARTS.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            // COMBAT_SPORT takes the last number, 33. A new ActivityType constant needs its own
            // entry here with the next number, or its lookups read 0.
            $SwitchMap$hu$selronia$tibowa$db$ActivityType[ActivityType.COMBAT_SPORT.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
    }
}
