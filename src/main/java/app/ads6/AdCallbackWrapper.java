/*
 * AdCallbackDelegate type that showAd receives; it forwards show events to the given listener.
 */
package app.ads6;

import callbacks.AdCallback;

public final class AdCallbackWrapper extends AdCallbackDelegate implements AdOwner {

    public AdCallbackWrapper(AdCallback adShowListener, FullscreenAdapter fullscreenAdapter) {
        super(adShowListener);
    }
}
