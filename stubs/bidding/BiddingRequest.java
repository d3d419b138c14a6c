/* Stand-in for a bundled BidMachine internal (the name the code gives it); called members only. */
package bidding;

import io.bidmachine.AdContentType;
import io.bidmachine.AdsType;

/** A header-bidding request: the ad type and content type it collects for. */
public final class BiddingRequest {
    public AdsType adsType;
    public AdContentType adContentType;
}
