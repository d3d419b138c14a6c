/*
 * Relays a full-screen ad's SDK events (click, dismissal, show failure and impression) to an
 * AdCallbackWrapper, which each handler casts to AdCallbackDelegate. The kind field selects a
 * switch branch, but every branch of each handler makes the same call. As a result, the value
 * passed, which is 0 from both adapters here, does not change behavior.
 */
package ads.adapter;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads6.AdCallbackDelegate;
import app.ads6.AdCallbackWrapper;

import ads4.AdError2;

import io.bidmachine.s0;

public final class FullScreenCallback extends FullScreenContentCallback {
    /**
     * Read only by the switches below; any value other than 0 or 1 falls to the default branch.
     */
    public final int kind;
    /**
     * Must be an AdCallbackDelegate, otherwise each callback throws ClassCastException.
     */
    public final AdCallbackWrapper listener;

    public FullScreenCallback(AdCallbackWrapper adCallbackWrapper, int kind) {
        super();
        this.kind = kind;
        this.listener = adCallbackWrapper;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                ((AdCallbackDelegate) this.listener).notifyClicked();
                return;
            case 1:
                ((AdCallbackDelegate) this.listener).notifyClicked();
                return;
            default:
                ((AdCallbackDelegate) this.listener).notifyClicked();
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // On dismissal, casts the delegate's callback to s0 and calls default_ and then throws_ on
        // it, in that order.
        switch (this.kind) {
            case 0: {
                AdCallbackDelegate delegate = (AdCallbackDelegate) this.listener;
                ((s0) delegate.callback).default_();
                ((s0) delegate.callback).throws_();
                return;
            }
            case 1: {
                AdCallbackDelegate delegate = (AdCallbackDelegate) this.listener;
                ((s0) delegate.callback).default_();
                ((s0) delegate.callback).throws_();
                return;
            }
            default: {
                AdCallbackDelegate delegate = (AdCallbackDelegate) this.listener;
                ((s0) delegate.callback).default_();
                ((s0) delegate.callback).throws_();
                return;
            }
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The SDK error's code and message are copied into an AdError2 under AdError2.domain, so
        // callers see the SDK's own code.
        switch (this.kind) {
            case 0:
                ((AdCallbackDelegate) this.listener).notifyShowFailed(new AdError2(AdError2.domain, adError.getCode(), adError.getMessage()));
                return;
            case 1:
                ((AdCallbackDelegate) this.listener).notifyShowFailed(new AdError2(AdError2.domain, adError.getCode(), adError.getMessage()));
                return;
            default:
                ((AdCallbackDelegate) this.listener).notifyShowFailed(new AdError2(AdError2.domain, adError.getCode(), adError.getMessage()));
                return;
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        // Shown is reported when the SDK records an impression, not when show is called.
        switch (this.kind) {
            case 0:
                ((AdCallbackDelegate) this.listener).notifyShown();
                return;
            case 1:
                ((AdCallbackDelegate) this.listener).notifyShown();
                return;
            default:
                ((AdCallbackDelegate) this.listener).notifyShown();
                return;
        }
    }
}
