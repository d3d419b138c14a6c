/*
 * Forwards Google Mobile Ads full-screen events for a shown ad to the DualAdEventForwarder
 * supplied when the ad is shown. Impressions, clicks and show failures go to the forwarder's
 * notify methods, and dismissal calls two methods on the forwarder's inner listener. Whatever the
 * variant, each event takes the same action.
 */
package ads.mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads3.AdEventForwarder;
import ads3.DualAdEventForwarder;

import ads4.AdError2;

import callbacks.AdCallback;

import io.bidmachine.s0;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int variant;
    /**
     * Declared as DualAdEventForwarder but cast to AdEventForwarder in every callback, so any
     * other implementation fails with ClassCastException on the first event.
     */
    public final DualAdEventForwarder listener;

    public FullScreenAdCallback(DualAdEventForwarder dualAdEventForwarder, int i) {
        this.variant = i;
        this.listener = dualAdEventForwarder;
    }

    @Override
    public final void onAdImpression() {
        switch (this.variant) {
            case 0:
                ((AdEventForwarder) this.listener).notifyAdShown();
                return;
            case 1:
                ((AdEventForwarder) this.listener).notifyAdShown();
                return;
            default:
                ((AdEventForwarder) this.listener).notifyAdShown();
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                ((AdEventForwarder) this.listener).notifyAdClicked();
                return;
            case 1:
                ((AdEventForwarder) this.listener).notifyAdClicked();
                return;
            default:
                ((AdEventForwarder) this.listener).notifyAdClicked();
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                AdEventForwarder adEventForwarder = (AdEventForwarder) this.listener;
                ((s0) adEventForwarder.listener).default_();
                AdCallback callback = adEventForwarder.listener;
                ((s0) callback).throws_();
                return;
            case 1:
                AdEventForwarder adEventForwarder2 = (AdEventForwarder) this.listener;
                ((s0) adEventForwarder2.listener).default_();
                AdCallback callback2 = adEventForwarder2.listener;
                ((s0) callback2).throws_();
                return;
            default:
                AdEventForwarder adEventForwarder3 = (AdEventForwarder) this.listener;
                ((s0) adEventForwarder3.listener).default_();
                AdCallback callback3 = adEventForwarder3.listener;
                ((s0) callback3).throws_();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.variant) {
            case 0:
                AdError2 error = new AdError2(AdError2.SDK_ERROR, adError.getCode(), adError.getMessage());
                ((AdEventForwarder) this.listener).notifyAdShowFailed(error);
                return;
            case 1:
                AdError2 error2 = new AdError2(AdError2.SDK_ERROR, adError.getCode(), adError.getMessage());
                ((AdEventForwarder) this.listener).notifyAdShowFailed(error2);
                return;
            default:
                AdError2 error3 = new AdError2(AdError2.SDK_ERROR, adError.getCode(), adError.getMessage());
                ((AdEventForwarder) this.listener).notifyAdShowFailed(error3);
                return;
        }
    }
}
