/*
 * Pairs a ColorTheme with an int index in two final fields.
 */
package hu.selronia.tibowa.uimanager;

public final class ThemeSelection {
    public final ColorTheme theme;
    public final int index;

    public ThemeSelection(ColorTheme theme, int index) {
        this.theme = theme;
        this.index = index;
    }
}
