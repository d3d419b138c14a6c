package app.ads6;

import adlisteners.AdShowListener;

/**
 * Callback passed to showAd; forwards events to the given AdShowListener.
 */
public final class AdCallbackWrapper extends AdCallbackDelegate implements AdOwner {

    public AdCallbackWrapper(AdShowListener adShowListener, FullscreenAdapter fullscreenAdapter) {
        super(adShowListener);
    }
}
