/*
 * Builds, once at class load, an array indexed by Corner ordinal that holds case numbers 1 to 4
 * for switch statements over corners.
 */
package io.bidmachine.rendering.internal.meanbackground;

/** Maps {@link Corner} ordinals to the case numbers of switches over corners. */
public abstract class CornerSwitchMap {
    public static final int[] $SwitchMap$io$bidmachine$rendering$internal$meanbackground$Corner;

    static {
        int[] map = new int[Corner.values().length];
        // Each assignment is guarded on its own, so a constant absent at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            map[Corner.TopLeft.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Corner.TopRight.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Corner.BottomLeft.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Corner.BottomRight.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$bidmachine$rendering$internal$meanbackground$Corner = map;
    }
}
