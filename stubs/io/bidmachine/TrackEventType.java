/* Stand-in for BidMachine's tracking event kinds (the SDK's core is not in the tree): the events the ad
   responses, waterfalls and trackers record; each has its own action code for the tracking URLs. */
package io.bidmachine;

public enum TrackEventType {
    InitLoading,
    AuctionRequest,
    Load,
    FillAd,
    Show,
    Impression,
    Click,
    Close,
    Destroy,
    Expired,
    Error,
    TrackingError,
    MediationWin,
    MediationLoss,
    HeaderBiddingNetworkInitialize,
    WaterfallLoadStart,
    WaterfallLoadFinish,
    AdUnitLoadStart,
    AdUnitLoadFinish,
    AdUnitWin,
    AdUnitLoss,
    AdUnitShown,
    AdUnitExpired,
    AdUnitPaidEvent,
    AdUnitCheapestDequeued,
    BrokenCreativeDetector;

    /** The event's code in the tracking URLs: one per kind, starting at 1. */
    public int getActionValue() {
        return ordinal() + 1;
    }
}
