/*
 * Maps the ordinal of each UnitSystem constant to a case number from 1 to 3 for switch statements;
 * unassigned slots stay 0. Each assignment catches NoSuchFieldError, so class initialisation still
 * succeeds if a constant is missing at run time.
 */
package hu.selronia.tibowa.uimanager;

import app.weather2.UnitSystem;

// Switch indices for the UnitSystem constants.
public abstract class UnitSwitchMap {
    public static final int[] $SwitchMap$units$UnitSystem = new int[UnitSystem.values().length];

    static {
        try {
            $SwitchMap$units$UnitSystem[UnitSystem.IMPERIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$units$UnitSystem[UnitSystem.KELVIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$units$UnitSystem[UnitSystem.METRIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
