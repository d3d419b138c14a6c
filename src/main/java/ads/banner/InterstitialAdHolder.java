/*
 * Pairs a ScarInterstitialAdHandler with its InterstitialAdWrapper and owns two callback objects
 * built from this holder; loadCallback is the one InterstitialAdWrapper.loadAd passes to
 * InterstitialAd.load when adType is 0.
 */
package ads.banner;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

import hu.selronia.tibowa.uimanager.FullScreenAdCallback;
import hu.selronia.tibowa.uimanager.InterstitialLoadCallback;

import scar.ads.AdCallbackHolder;

public final class InterstitialAdHolder extends AdCallbackHolder {
    public final ScarInterstitialAdHandler handler;
    public final InterstitialAdWrapper wrapper;
    public final InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, 2);
    public final FullScreenAdCallback showCallback = new FullScreenAdCallback(this, 4);

    public InterstitialAdHolder(ScarInterstitialAdHandler handler, InterstitialAdWrapper wrapper) {
        super();
        this.handler = handler;
        this.wrapper = wrapper;
    }
}
