package hu.selronia.tibowa.uimanager;

import watchface.WatchElementType;
import watchface.WatchShape;

// Ordinal lookup tables for switches over the watch face enums.
abstract public class WatchElementSwitchMap
{
    /**
     * Indexed by WatchElementType ordinal. Each slot holds the case number a switch uses for that
     * constant. Slots left at 0 match no case, so that constant falls to the switch default.
     */
    public static final int[] $SwitchMap$watchface$WatchElementType = new int[WatchElementType.values().length];
    /**
     * Assigned in the static block, only after every WatchElementType slot has been filled.
     */
    public static final int[] $SwitchMap$watchface$WatchShape;

    static
    {
        // Each assignment has its own try. If a constant is missing from the enum at runtime,
        // NoSuchFieldError skips only that line. The other entries are still filled, and the
        // missing slot stays 0.
        try {
            // Case numbers run from 1 to 31 in this order and must stay unique. A switch reading
            // this table relies on these exact numbers, not on the enum's declaration order.
            $SwitchMap$watchface$WatchElementType[WatchElementType.preview.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.dial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.hourHand.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.minuteHand.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.secondHand.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.batteryResource.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.connectionResource.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.weatherResource.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.stepResource.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.stepGoalProgressResource.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.calorieResource.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.distanceResource.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.heartRateResource.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.battery.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.weatherTemperature.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.timeSeparator.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.yearSeparator.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.dateSeparator.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.hour.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.minute.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.second.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.year.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.month.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.day.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.step.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.calorie.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.distance.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.heartRate.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.dayOfWeek.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.batteryPercentSign.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElementType.weatherTemperatureUnitSign.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        // Sized from WatchShape.values() when the class loads. A constant added to the enum gets a
        // slot that stays 0 until it is mapped below.
        $SwitchMap$watchface$WatchShape = new int[WatchShape.values().length];
        try {
            // round, square and rectangle map to 1, 2 and 3.
            $SwitchMap$watchface$WatchShape[WatchShape.round.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchShape[WatchShape.square.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchShape[WatchShape.rectangle.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
