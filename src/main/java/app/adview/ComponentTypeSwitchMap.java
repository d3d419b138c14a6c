/*
 * Maps each ComponentType ordinal to a case number, from Mraid 1 to Countdown 6, for use in switch
 * statements; slots left at 0 belong to types not listed. Each store has its own try, so a
 * constant missing at run time raises NoSuchFieldError and only leaves that one slot at 0.
 */
package app.adview;

import ads.model.ComponentType;

public abstract class ComponentTypeSwitchMap {

    public static final int[] $SwitchMap$ads$model$ComponentType;

    static {
        int[] map = new int[ComponentType.values().length];
        try {
            map[ComponentType.Mraid.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ComponentType.Video.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ComponentType.Image.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ComponentType.Label.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ComponentType.Progress.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ComponentType.Countdown.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$ads$model$ComponentType = map;
    }
}
