package app.device;

import app.watchface.ClockHand;

public abstract class ClockHandSwitchMap {
    public static final int[] $SwitchMap$app$watchface$ClockHand;

    static {
        int[] map = new int[ClockHand.values().length];
        $SwitchMap$app$watchface$ClockHand = map;
        try {
            map[ClockHand.hourHand.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$watchface$ClockHand[ClockHand.minuteHand
                .ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            $SwitchMap$app$watchface$ClockHand[ClockHand.secondHand
                .ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
    }
}
