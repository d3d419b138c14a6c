/*
 * Forwards the bid-token result reported by the Moloco SDK, meaning the token string and any error
 * type, to the static MolocoAdapter.default_ together with the BiddingDataCallback captured at
 * construction.
 */
package ads.moloco;

import com.ironsource.adapters.moloco.MolocoAdapter;
import com.ironsource.mediationsdk.bidding.BiddingDataCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.moloco.sdk.publisher.MolocoBidTokenListener;

public final class BidTokenListener implements MolocoBidTokenListener {
    public final BiddingDataCallback biddingCallback;

    public BidTokenListener(BiddingDataCallback biddingDataCallback) {
        this.biddingCallback = biddingDataCallback;
    }

    @Override // com.moloco.sdk.publisher.MolocoBidTokenListener
    public final void onBidTokenResult(String str, MolocoAdError.ErrorType errorType) {
        MolocoAdapter.default_(this.biddingCallback, str, errorType);
    }
}
