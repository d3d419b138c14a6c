package io.bidmachine.protobuf.headerbidding;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the BidMachine SDK's wire message: a header-bidding network's ad, carried in a bid's
 * extensions, with the parameters its network adapter is loaded with. No bid arrives here, so only
 * the empty message exists.
 */
public final class HeaderBiddingAd {
    private static final HeaderBiddingAd DEFAULT = new HeaderBiddingAd();

    private HeaderBiddingAd() {
    }

    public static HeaderBiddingAd getDefaultInstance() {
        return DEFAULT;
    }

    /** The network adapter's client parameters, by name. */
    public Map<String, String> getClientParamsMap() {
        return Collections.emptyMap();
    }
}
