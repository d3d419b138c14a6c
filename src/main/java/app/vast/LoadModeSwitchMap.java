/*
 * Gives each LoadMode constant a fixed case number (1, 2 or 3) in a static table indexed by
 * ordinal, so branching code does not depend on the order in which the constants are declared.
 */
package app.vast;

import load.LoadMode;

public abstract class LoadModeSwitchMap {
    /**
     * Sized to the number of constants; any constant not assigned below keeps the value 0.
     */
    public static final int[] switchMap = new int[LoadMode.values().length];

    // A constant missing at runtime is skipped.
    static {
        try {
            switchMap[LoadMode.FullLoad.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[LoadMode.Stream.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[LoadMode.PartialLoad.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
