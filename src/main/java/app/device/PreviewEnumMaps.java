/*
 * Maps four WatchElement constants, by ordinal, to case numbers 1 to 4, and every other element
 * reads 0. Each store has its own try, so a constant missing at runtime leaves only its own slot
 * at 0.
 */
package app.device;

public abstract class PreviewEnumMaps {
    public static final int[] $SwitchMap$k8$WatchElement = new int[watchface.WatchElement.values().length];

    static {
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.preview.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.dial.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.batteryResource.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.stepGoalProgressResource.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
