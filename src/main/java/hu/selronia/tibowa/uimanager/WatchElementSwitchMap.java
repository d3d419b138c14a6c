/*
 * Holds fixed lookup tables from the ordinals of WatchElement and WatchFaceShape to small case
 * numbers. A switch over either enum can then branch on stable numbers even if the order of the
 * enum constants changes. The tables are filled once, when the class loads.
 */
package hu.selronia.tibowa.uimanager;

import watchface.WatchElement;
import watchface.WatchFaceShape;

// Ordinal lookup tables for switches over the watch face enums.
abstract public class WatchElementSwitchMap
{
    /**
     * Indexed by WatchElement ordinal. Mapped elements hold 1 to 31, and any ordinal not mapped
     * below stays 0.
     */
    public static final int[] $SwitchMap$watchface$WatchElementType = new int[WatchElement.values().length];
    /**
     * Indexed by WatchFaceShape ordinal and assigned in the static block, which holds values 1 to
     * 3.
     */
    public static final int[] $SwitchMap$watchface$WatchShape;

    /**
     * This block runs after the element array above has been created, so each assignment writes
     * into an array of the right length.
     */
    static
    {
        // If the enum loaded at run time lacks a named constant, the access throws
        // NoSuchFieldError. The error is swallowed, that slot keeps 0, and the remaining entries
        // are still filled.
        try {
            // Whatever ordinal preview has, its slot holds 1. So does a switch over preview take
            // the branch numbered 1 regardless of where preview sits in the enum.
            $SwitchMap$watchface$WatchElementType[WatchElement.preview.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.dial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.hourHand.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.minuteHand.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.secondHand.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            // Resource entries such as batteryResource, numbered 6 to 13, have their own numbers
            // separate from the value entries such as battery at 14, so each can take its own
            // branch.
            $SwitchMap$watchface$WatchElementType[WatchElement.batteryResource.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.connectionResource.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.weatherResource.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.stepResource.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.stepGoalProgressResource.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.calorieResource.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.distanceResource.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.heartRateResource.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            // The number 14 for battery is distinct from 6 for batteryResource, even though both
            // concern the battery.
            $SwitchMap$watchface$WatchElementType[WatchElement.battery.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.weatherTemperature.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.timeSeparator.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.yearSeparator.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.dateSeparator.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.hour.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.minute.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.second.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.year.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.month.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.day.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.step.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.calorie.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.distance.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.heartRate.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.dayOfWeek.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchElementType[WatchElement.batteryPercentSign.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            // This is the last element entry, so 31 is the highest number in the element table.
            $SwitchMap$watchface$WatchElementType[WatchElement.weatherTemperatureUnitSign.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        // Sized from WatchFaceShape.values() when the class loads. A constant added to the enum gets a
        // slot that stays 0 until it is mapped below.
        $SwitchMap$watchface$WatchShape = new int[WatchFaceShape.values().length];
        try {
            // Shapes are numbered on their own, starting again at 1, because this table is
            // separate from the element table.
            $SwitchMap$watchface$WatchShape[WatchFaceShape.round.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$watchface$WatchShape[WatchFaceShape.square.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // A shape missing here, or a shape constant added to the enum later, keeps 0 and
            // matches no numbered branch.
            $SwitchMap$watchface$WatchShape[WatchFaceShape.rectangle.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
