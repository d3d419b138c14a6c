package app.ads2;

/** The controls an ad's overlay can show. */
public enum OverlayButton {
    INFO,
    VOLUME,
    CLOSE,
    SKIP,
    TIMER,
    CTA
}
