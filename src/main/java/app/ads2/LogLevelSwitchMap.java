/*
 * Maps each LogLevel2 ordinal to a case number counted from 1 in declaration order, from DEBUG as
 * 1 through WTF as 6.
 */
package app.ads2;

/** Ordinal lookup table for switches over {@link LogLevel2}. */
public abstract class LogLevelSwitchMap {
    public static final int[] $SwitchMap$app$ads2$LogLevel2;

    static {
        // Sized from values(), so every ordinal has a slot; a slot left unset stays 0.
        int[] is = new int[LogLevel2.values().length];
        try {
            // Each assignment is guarded, so a constant absent at run time leaves its slot at 0
            // instead of failing class initialization.
            is[LogLevel2.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel2.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel2.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel2.INFO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel2.VERBOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[LogLevel2.WTF.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$LogLevel2 = is;
    }
}
