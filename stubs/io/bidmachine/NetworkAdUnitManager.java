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

    private final java.util.Map<java.util.List<Object>, NetworkAdUnit> units = new java.util.HashMap<>();

    /** The one unit of this network, format and parameters: the same one each time they are asked for. */
    public synchronized NetworkAdUnit findOrAddWinnerNetworkAdUnit(NetworkAdapter adapter, AdsFormat format, java.util.Map<String, String> params) {
        return units.computeIfAbsent(java.util.Arrays.asList(adapter, format, new java.util.HashMap<>(params)), key -> new NetworkAdUnit());
    }
}
