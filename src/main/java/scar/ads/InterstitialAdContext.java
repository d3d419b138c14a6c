/*
 * Groups the interstitial load callback and the show callback, both built with a reference to this
 * context, with the handler and the owning FullScreenAdLoader. FullScreenAdLoader.loadAd takes
 * interstitialListener from here when adType is 0.
 */
package scar.ads;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import hu.selronia.tibowa.uimanager.FullScreenAdCallback;
import hu.selronia.tibowa.uimanager.InterstitialLoadCallback;

public final class InterstitialAdContext extends AdCallbackHolder {
    public final InterstitialLoadCallback interstitialListener;
    public final FullScreenAdCallback showListener;
    public final ScarInterstitialAdHandler handler;
    public final FullScreenAdLoader owner;

    public InterstitialAdContext(final ScarInterstitialAdHandler handler, final FullScreenAdLoader owner) {
        super();
        this.interstitialListener = new InterstitialLoadCallback(this, 1);
        this.showListener = new FullScreenAdCallback(this, 2);
        this.handler = handler;
        this.owner = owner;
    }
}
