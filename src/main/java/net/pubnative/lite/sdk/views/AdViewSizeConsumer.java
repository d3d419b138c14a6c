/*
 * Forwards each value it receives to HyBidAdView.onValueReceived for its ad view; anything other
 * than a Double or null throws ClassCastException.
 */
package net.pubnative.lite.sdk.views;

import net.pubnative.lite.sdk.utils.HybidConsumer;

public final class AdViewSizeConsumer implements HybidConsumer {

    public final HyBidAdView adView;

    public AdViewSizeConsumer(HyBidAdView adView) {
        this.adView = adView;
    }

    @Override
    public final void accept(Object size) {
        HyBidAdView.onValueReceived(adView, (Double) size);
    }
}
