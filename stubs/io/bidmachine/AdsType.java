package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's ad type: the four kinds of placement, each known by its
 * lower-case name (the key that cache controls are kept under).
 */
public enum AdsType {
    Banner,
    Interstitial,
    Rewarded,
    Native;

    public String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    /** Interstitial and rewarded ads take the whole screen. */
    public boolean isFullscreen() {
        return this == Interstitial || this == Rewarded;
    }
}
