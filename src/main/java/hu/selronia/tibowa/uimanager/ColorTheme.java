/*
 * Enumerates nine color themes, with ordinals running from DYNAMIC_COLOR (0) to BURGUNDY (8).
 */
package hu.selronia.tibowa.uimanager;

public enum ColorTheme {
    DYNAMIC_COLOR,
    BEIGE_TEAL,
    BLUE_GRAY_TEAL,
    GREEN_CYAN,
    TEAL,
    TEAL_BLUE,
    LIGHT_BLUE,
    BLUE,
    BURGUNDY
}
