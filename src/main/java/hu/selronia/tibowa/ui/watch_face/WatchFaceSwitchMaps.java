/*
 * Each array is indexed by an enum constant's ordinal and holds that constant's 1-based case
 * number, or 0 when the constant has no mapping. Every assignment catches NoSuchFieldError, so a
 * constant that is missing at run time leaves its entry at 0 and the remaining entries still load.
 * For example, WatchElement.dial maps to 1 and UnitSystem.KELVIN maps to 2.
 */
package hu.selronia.tibowa.ui.watch_face;

import app.weather2.UnitSystem;
import watchface.WatchElement;

// Lookup tables from enum constants to switch case indices
public abstract class WatchFaceSwitchMaps {
    public static final int[] $SwitchMap$watchface$ElementType = new int[WatchElement.values().length];
    public static final int[] $SwitchMap$units$MeasurementSystem;

    static {
        try {
            $SwitchMap$watchface$ElementType[WatchElement.dial.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$units$MeasurementSystem = new int[UnitSystem.values().length];
        try {
            $SwitchMap$units$MeasurementSystem[UnitSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$units$MeasurementSystem[UnitSystem.KELVIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$units$MeasurementSystem[UnitSystem.METRIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
