package io.bidmachine;

import com.ralrero.protobuf.adcom.Ad;

import io.bidmachine.protobuf.headerbidding.HeaderBiddingAd;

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

    /**
     * The header-bidding network's ad that a bid's ad carries in its display or video extensions.
     * The ad model here (stand-in) carries no extension messages, so there is none to find.
     */
    public HeaderBiddingAd obtainHeaderBiddingAd(Ad ad) {
        return null;
    }
}
