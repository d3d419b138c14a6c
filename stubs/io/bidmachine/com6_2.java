package io.bidmachine;

/** Stand-in for the BidMachine SDK's auction listener: the request (extends_) waiting for the auction at
 *  the url throws_, with the loaded ad default_. */
public final class com6_2 {
    public final AdRequest extends_;
    public final Object default_;
    public final String throws_;

    public com6_2(AdRequest request, Object loaded, String auctionUrl) {
        this.extends_ = request;
        this.default_ = loaded;
        this.throws_ = auctionUrl;
    }
}
