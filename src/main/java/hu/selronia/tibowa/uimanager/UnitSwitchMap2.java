/*
 * Lookup table from UnitSystem ordinal to a case number: METRIC gives 1, IMPERIAL 2 and KELVIN 3,
 * and any other constant gives 0.
 */
package hu.selronia.tibowa.uimanager;

import app.weather2.UnitSystem;

/**
 * Maps each {@link UnitSystem} ordinal to its switch case number.
 */
public abstract class UnitSwitchMap2 {

    public static final int[] unitSystemSwitchMap = new int[UnitSystem.values().length];

    static {
        // Each assignment has its own catch, so a constant missing at run time leaves its slot at
        // 0 instead of failing class initialization.
        try {
            unitSystemSwitchMap[UnitSystem.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitSystemSwitchMap[UnitSystem.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            unitSystemSwitchMap[UnitSystem.KELVIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
