/*
 * Lookup table for switch statements that maps each ScreenOrientation ordinal to a fixed case
 * number from 1 to 8. Each assignment is wrapped so that a constant missing from the enum at
 * runtime throws NoSuchFieldError inside the try. That leaves its slot at 0, the no-match case,
 * instead of failing class initialization.
 */
package app.ads2;

public abstract class OrientationSwitchMap {
    public static final int[] $SwitchMap$e2$ff_2;

    static {
        // The array is sized by the enum's current constant count, so indexing by any ordinal
        // stays in range.
        int[] iArr = new int[ScreenOrientation.values().length];
        try {
            iArr[ScreenOrientation.PORTRAIT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ScreenOrientation.PORTRAIT_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ScreenOrientation.PORTRAIT_REVERSE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ScreenOrientation.PORTRAIT_LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ScreenOrientation.LANDSCAPE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ScreenOrientation.LANDSCAPE_LEFT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ScreenOrientation.LANDSCAPE_REVERSE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ScreenOrientation.LANDSCAPE_RIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$e2$ff_2 = iArr;
    }
}
