package io.bidmachine;

import ads4.AdError2;
import java.util.Map;

/** Stand-in for the BidMachine SDK's header-bidding callback: the collected bid parameters, or why none. */
public interface HeaderBiddingCollectParamsCallback {
    void onCollectFinished(Map<String, String> params);

    void onCollectFail(AdError2 error);
}
