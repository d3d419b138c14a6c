/*
 * Builds these arrays once, when the class is initialized; each array is indexed by enum ordinal
 * and gives each listed constant a case number starting at 1.
 */
package app.ads2;

/**
 * Switch lookup tables for {@link Corner} and {@link OverlayAction}.
 */
public abstract class EnumSwitchMaps {
    /**
     * Slots for Corner constants not assigned below keep the default 0.
     */
    public static final int[] $SwitchMap$app$ads2$CornerPosition;
    public static final int[] $SwitchMap$app$ads2$OverlayButton;

    static {
        int[] positions = new int[Corner.values().length];
        // Catching NoSuchFieldError lets initialization continue when a constant is absent at run
        // time, leaving its slot at 0 instead of failing the class.
        try {
            positions[Corner.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Corner.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Corner.BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            positions[Corner.BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$CornerPosition = positions;
        int[] buttons = new int[OverlayAction.values().length];
        // For example, if CLOSE has ordinal 2, buttons[2] becomes 3, the case number that a switch
        // on CLOSE selects.
        try {
            buttons[OverlayAction.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[OverlayAction.VOLUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[OverlayAction.CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[OverlayAction.SKIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[OverlayAction.TIMER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[OverlayAction.CTA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$OverlayButton = buttons;
    }
}
