/*
 * Holds one ad callback and relays show-failed, shown and clicked events to it; the final notify
 * methods keep subclasses from changing that relay.
 */
package ads3;

import ads4.AdError2;

import app.ads6.AdOwner;

import callbacks.AdCallback;

public abstract class AdEventForwarder implements AdOwner {
    public final AdCallback listener;

    public AdEventForwarder(AdCallback listener) {
        this.listener = listener;
    }

    public final void notifyAdShowFailed(AdError2 error) {
        listener.onAdShowFailed(error);
    }

    public final void notifyAdShown() {
        listener.onAdShown();
    }

    public final void notifyAdClicked() {
        listener.onAdClicked();
    }
}
