/*
 * Eight orientation constants with no fields or behaviour attached.
 */
package app.ads2;

public enum ScreenOrientation {
    PORTRAIT,
    LANDSCAPE,
    PORTRAIT_REVERSE,
    LANDSCAPE_REVERSE,
    PORTRAIT_LEFT,
    PORTRAIT_RIGHT,
    LANDSCAPE_LEFT,
    LANDSCAPE_RIGHT;

    ScreenOrientation() {
    }
}
