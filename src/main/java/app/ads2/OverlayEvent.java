/*
 * Names two overlay events: countdown completion and call-to-action shown.
 */
package app.ads2;

public enum OverlayEvent {
    COUNTDOWN_COMPLETE,
    CTA_SHOW,
}
