/*
 * Maps each ResizeMode ordinal to a switch case number (FILL 1, ASPECT 2, FIXED 3), other
 * constants staying 0; each try skips a constant missing at runtime.
 */
package app.ads2;

public abstract class ResizeModeMapping {
    public static final int[] $SwitchMap$app$ads2$ResizeMode;

    static {
        int[] mapping = new int[ResizeMode.values().length];
        try {
            mapping[ResizeMode.FILL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResizeMode.ASPECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResizeMode.FIXED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$ResizeMode = mapping;
    }
}
