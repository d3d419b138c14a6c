/*
 * Builds a lookup table from each BackpressureStrategy ordinal to a case number. DROP, LATEST,
 * MISSING and ERROR get 1 to 4, and BUFFER keeps the default of 0.
 */
package reactive;

// Maps BackpressureStrategy ordinals to switch case indices
public abstract class BackpressureSwitchMap {
    /**
     * The array is sized to every constant, so any ordinal is a valid index.
     */
    public static final int[] $SwitchMap$reactive$BackpressureStrategy = new int[BackpressureStrategy.values().length];

    static {
        // Each write is guarded separately, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            $SwitchMap$reactive$BackpressureStrategy[BackpressureStrategy.DROP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$reactive$BackpressureStrategy[BackpressureStrategy.LATEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$reactive$BackpressureStrategy[BackpressureStrategy.MISSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$reactive$BackpressureStrategy[BackpressureStrategy.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
