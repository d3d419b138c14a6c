/*
 * Loads and shows a GAM interstitial. loadAd starts an asynchronous load whose callback receives
 * this adapter and the result handler, showAd plays the ad held in interstitialAd, and prepare
 * releases it. No method in this class stores a loaded ad, so interstitialAd stays null until it
 * is assigned from outside.
 */
package ads.adapter;

import core.AdContext;

import android.app.Activity;
import android.content.Context;

import app.ads6.AdCallbackDelegate;
import app.ads6.AdCallbackWrapper;
import app.ads6.AdEventDispatcher;
import app.ads6.AdUnitResultHandler;
import app.ads6.TaskScheduler;
import app.ads6.TimedAdLoader;

import ads4.AdError2;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class InterstitialAdapter extends TimedAdLoader {
    public AdManagerInterstitialAd interstitialAd;

    public InterstitialAdapter(AdContext adContext, TaskScheduler taskScheduler, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, AdEventDispatcher adEventDispatcher) {
        super(adContext, taskScheduler, adsFormat, adUnit, adEventDispatcher);
    }

    @Override
    public final void loadAd(Context context, AdUnitResultHandler adUnitResultHandler) {
        // The request carries the ad unit's agent and targeting from AdUtils.buildRequest. The
        // call returns immediately, and results arrive through the callback.
        AdManagerInterstitialAd.load(context, this.adUnit.getAdUnitId(), AdUtils.buildRequest(this.adUnit), new com.appodeal.ads.adapters.notsy.interstitial.Com1_2(4, this, adUnitResultHandler));
    }

    @Override
    public final void prepare() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // Both listeners are cleared before the reference is dropped, so the ad object keeps
            // no path back to the wrapper or this adapter.
            interstitialAd.setFullScreenContentCallback(null);
            this.interstitialAd.setOnPaidEventListener(null);
            this.interstitialAd = null;
        }
    }

    @Override
    public final void showAd(Activity activity, AdCallbackWrapper adCallbackWrapper) {
        InterstitialAd interstitialAd = this.interstitialAd;
        // When no ad is held, the wrapper receives a show failure instead of an exception.
        if (interstitialAd != null) {
            // The callback is installed before show, so impression, click and dismissal events
            // during playback reach the wrapper.
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(adCallbackWrapper, 0));
            this.interstitialAd.show(activity);
        } else {
            ((AdCallbackDelegate) adCallbackWrapper).notifyShowFailed(AdError2.create("Internal GAM interstitial object is null or not loaded"));
        }
    }
}
