/*
 * Builds a lookup table indexed by MeasureMode ordinal, in which Direct maps to 1, Wrap maps to 2
 * and any other mode stays 0.
 */
package io.bidmachine;

// Maps MeasureMode ordinals to switch case indices.
public abstract class ViewAdObjectMeasureModeMap {

    /**
     * Sized to the number of enum constants, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode = new int[ViewAdObject.MeasureMode.values().length];

    static {
        try {
            // If the constant is missing at runtime, NoSuchFieldError is caught and that slot
            // simply stays 0.
            $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode[ViewAdObject.MeasureMode.Direct.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode[ViewAdObject.MeasureMode.Wrap.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
