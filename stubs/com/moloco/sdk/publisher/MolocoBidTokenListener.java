/* Stand-in for the Moloco SDK's bid token listener (the SDK is not in the app); called members only. */
package com.moloco.sdk.publisher;

public interface MolocoBidTokenListener {
    void onBidTokenResult(String bidToken, MolocoAdError.ErrorType error);
}
