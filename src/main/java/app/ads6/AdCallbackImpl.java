package app.ads6;

import adlisteners.AdEventListener;

/**
 * Adds nothing to AdCallbackDelegate; events go to the listener passed in.
 */
public final class AdCallbackImpl extends AdCallbackDelegate {
    public AdCallbackImpl(AdEventListener adEventListener) {
        super(adEventListener);
    }
}
