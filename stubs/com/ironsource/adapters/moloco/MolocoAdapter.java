/* Stand-in for a bundled internal of ironSource's Moloco adapter (machine-made name); called members only.
 * The adapter is not in the app: no Moloco network is initialised through it, so the status hand-off
 * (ads.moloco.InitializationListener2) does nothing. */
package com.ironsource.adapters.moloco;

import com.moloco.sdk.publisher.MolocoInitStatus;

public class MolocoAdapter {
    public static void throws_(MolocoAdapter adapter, MolocoInitStatus status) {
    }
    /** Bid token hand-off (ads.moloco.BidTokenListener): no Moloco network runs through the adapter, so no
     * bidding request waits for the token and the callback is not answered. */
    public static void default_(com.ironsource.mediationsdk.bidding.BiddingDataCallback callback, String token,
            com.moloco.sdk.publisher.MolocoAdError.ErrorType errorType) {
    }
}
