/*
 * Listens for ad request outcomes: failures and successes are ignored, and an expired request is
 * passed to BidMachineFetcher.release.
 */
package io.bidmachine;

import ads4.AdError2;
import ads.pricing.ParamsMarker;

public final class AdRequestCallbackAdapter implements AdRequest.AdRequestListener {

    public AdRequestCallbackAdapter() {
    }

    @Override
    public final void onRequestFailed(AdRequest request, AdError2 error) {

    }

    @Override
    public final void onRequestSuccess(AdRequest request, ParamsMarker result) {

    }

    @Override
    public final void onRequestExpired(AdRequest request) {
        BidMachineFetcher.release(request);
    }
}
