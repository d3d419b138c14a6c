/*
 * Lookup table from WatchElement ordinals to the case numbers 1 to 5 for five elements, with all
 * others left 0, so a switch can branch on plain ints. Each entry is set in its own try, so a
 * constant missing from the enum at run time only leaves its slot at 0.
 */
package app.device;

import watchface.WatchElement;

public abstract class LpSwitchMap {
    /**
     * Sized to the enum's constant count when the class loads, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$watchface$BandEvent = new int[WatchElement.values().length];

    static {
        try {
            $SwitchMap$watchface$BandEvent[WatchElement.preview.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$watchface$BandEvent[WatchElement.dial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$watchface$BandEvent[WatchElement.dayOfWeek.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$watchface$BandEvent[WatchElement.batteryResource.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$watchface$BandEvent[WatchElement.stepGoalProgressResource.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
