package com.appodeal.ads.adapters.bidon.interstitial;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.MBridgeIds;

/**
 * Hands a Mintegral interstitial's events to the SDK's interstitial callback: a failed resource
 * load is no fill, a failed show a show error.
 */
public final class InterstitialCallbackAdapter implements NewInterstitialListener {

    public final UnifiedInterstitialCallback callback;
    public final int type;

    public InterstitialCallbackAdapter(UnifiedInterstitialCallback callback, int type) {
        callback.getClass();
        this.callback = callback;
        this.type = type;
    }

    @Override
    public void onResourceLoadSuccess(MBridgeIds ids) {
        callback.onAdLoaded();
    }

    @Override
    public void onResourceLoadFail(MBridgeIds ids, String message) {
        callback.printError(message, null);
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onAdShow(MBridgeIds ids) {
        callback.onAdShown();
    }

    @Override
    public void onShowFail(MBridgeIds ids, String message) {
        callback.printError(message, null);
        callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(message));
    }

    @Override
    public void onAdClicked(MBridgeIds ids) {
        callback.onAdClicked();
    }

    @Override
    public void onVideoComplete(MBridgeIds ids) {
        callback.onAdFinished();
    }

    @Override
    public void onAdClose(MBridgeIds ids) {
        callback.onAdClosed();
    }
}
