package app.device;

import watchface.BandEvent;

public abstract class LpSwitchMap {
    public static final int[] $SwitchMap$watchface$BandEvent = new int[BandEvent.values().length];

    static {
        try {
            $SwitchMap$watchface$BandEvent[BandEvent.preview.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$watchface$BandEvent[BandEvent.dial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$watchface$BandEvent[BandEvent.dayOfWeek.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$watchface$BandEvent[BandEvent.batteryResource.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$watchface$BandEvent[BandEvent.stepGoalProgressResource.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
