/*
 * Maps each WatchElement ordinal to a case number for switching on clock hands: hour hand 1,
 * minute hand 2, second hand 3, and 0 for any other element.
 */
package app.device;

import watchface.WatchElement;

public abstract class ClockHandSwitchMap {
    public static final int[] $SwitchMap$app$watchface$ClockHand;

    static {
        int[] map = new int[WatchElement.values().length];
        $SwitchMap$app$watchface$ClockHand = map;
        try {
            // Each store sits in its own try, so a constant absent at run time leaves only its own
            // slot at 0.
            map[WatchElement.hourHand.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$app$watchface$ClockHand[WatchElement.minuteHand
                .ordinal()] = 2;
        } catch (NoSuchFieldError ignored2) {
        }
        try {
            $SwitchMap$app$watchface$ClockHand[WatchElement.secondHand
                .ordinal()] = 3;
        } catch (NoSuchFieldError ignored3) {
        }
    }
}
