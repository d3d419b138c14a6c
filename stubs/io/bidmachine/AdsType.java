package io.bidmachine;

/**
 * Stand-in for the BidMachine SDK's ad type: the four kinds of placement, each known by its
 * lower-case name (the key that cache controls are kept under).
 */

/* Stand-in for BidMachine's ad type (the SDK's core is not in the tree): the four kinds of placement the
   mediation code and the response cache tell apart. */
package io.bidmachine;

public enum AdsType {
    Banner,
    Interstitial,
    Rewarded,
    Native;

    public String getName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    Native
}
