/*
 * Table from UnitSystem ordinals to fixed case numbers 1 to 3, so switches on units do not depend
 * on the enum's declaration order.
 */
package app.weather;

import app.weather2.UnitSystem;

// Maps the UnitSystem constants to switch case indices
public abstract class UnitSwitchMap {

    /**
     * The array is sized by the enum length, and slots that are never assigned keep 0. A constant
     * missing at run time raises NoSuchFieldError, which is swallowed so the remaining slots still
     * fill.
     */
    public static final int[] $SwitchMap$app$weather2$UnitSystem = new int[UnitSystem.values().length];

    static {
        try {
            $SwitchMap$app$weather2$UnitSystem[UnitSystem.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$weather2$UnitSystem[UnitSystem.IMPERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$weather2$UnitSystem[UnitSystem.KELVIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
