/*
 * Names two show policies, ALWAYS and LAST, with no further behaviour.
 */
package app.colorpicker;

public enum ShowPolicy {
    ALWAYS,
    LAST
}
