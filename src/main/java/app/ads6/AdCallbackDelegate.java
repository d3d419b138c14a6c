/*
 * Relays show-failed, shown and clicked events to the AdCallback fixed at construction; the final
 * methods keep subclasses from changing that forwarding.
 */
package app.ads6;

import ads4.AdError2;

import callbacks.AdCallback;

public abstract class AdCallbackDelegate implements AdOwner {
    public final AdCallback callback;

    public AdCallbackDelegate(AdCallback adEventListener) {
        callback = adEventListener;
    }

    public final void notifyShowFailed(AdError2 adError2) {
        callback.onAdShowFailed(adError2);
    }

    public final void notifyShown() {
        callback.onAdShown();
    }

    public final void notifyClicked() {
        callback.onAdClicked();
    }
}
