/*
 * Names two colour spaces a decode may prefer: sRGB and Display P3.
 */
package app.imageload;

public enum PreferredColorSpace {
    SRGB,

    DISPLAY_P3
}
