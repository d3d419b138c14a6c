package io.bidmachine;

/** Stand-in for the BidMachine SDK's mediation unit manager: which network unit won the auction. */
public class NetworkAdUnitManager {
    public volatile Object auctionResult;

    public void notifyNetworkAuctionResult(Object winner) {
        this.auctionResult = winner;
    }

    public void notifyNetworkClearAuction() {
        this.auctionResult = null;
    }
}
