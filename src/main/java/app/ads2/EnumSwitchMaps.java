package app.ads2;

/**
 * Switch lookup tables for {@link CornerPosition} and {@link OverlayButton}.
 */
public abstract class EnumSwitchMaps {
    /**
     * Each table is indexed by ordinal and sized from values(), so adding a constant never
     * overflows it. New constants read 0 until they are given a case.
     */
    public static final int[] $SwitchMap$app$ads2$CornerPosition;
    public static final int[] $SwitchMap$app$ads2$OverlayButton;

    static {
        // A NoSuchFieldError for a removed constant skips only that entry and leaves the rest of
        // the table filled.
        int[] positions = new int[CornerPosition.values().length];
        try {
            positions[CornerPosition.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            positions[CornerPosition.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            positions[CornerPosition.BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            positions[CornerPosition.BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$CornerPosition = positions;
        int[] buttons = new int[OverlayButton.values().length];
        try {
            buttons[OverlayButton.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[OverlayButton.VOLUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[OverlayButton.CLOSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[OverlayButton.SKIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[OverlayButton.TIMER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            buttons[OverlayButton.CTA.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$OverlayButton = buttons;
    }
}
