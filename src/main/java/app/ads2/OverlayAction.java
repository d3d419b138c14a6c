/*
 * Lists the six overlay action kinds, from INFO through CTA.
 */
package app.ads2;

public enum OverlayAction {
    INFO,
    VOLUME,
    CLOSE,
    SKIP,
    TIMER,
    CTA
}
