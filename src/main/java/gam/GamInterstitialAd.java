/*
 * Loads and shows an Ad Manager interstitial for one ad unit. loadAd starts an asynchronous load
 * and passes its result to the supplied handler through a listener built with this object. showAd
 * displays the stored interstitialAd, and prepare clears its callbacks and drops the reference.
 */
package gam;

import core.AdContext;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads6.AdCallbackDelegate;
import app.ads6.AdCallbackWrapper;
import app.ads6.AdEventDispatcher;
import app.ads6.AdUnitResultHandler;
import app.ads6.TaskScheduler;
import app.ads6.TimedAdLoader;
import ads.adapter.FullScreenCallback;
import ads4.AdError2;

public final class GamInterstitialAd extends TimedAdLoader {

    /**
     * This class never assigns the field and only clears it in prepare; showAd treats null as not
     * loaded.
     */
    public AdManagerInterstitialAd interstitialAd;

    public GamInterstitialAd(AdContext adContext,
                             TaskScheduler taskScheduler,
                             AdsFormat adsFormat,
                             Waterfall.Configuration.AdUnit adUnit,
                             AdEventDispatcher eventDispatcher) {
        super(adContext, taskScheduler, adsFormat, adUnit, eventDispatcher);
    }

    @Override
    public final void prepare() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(null);
            interstitialAd.setOnPaidEventListener(null);
            interstitialAd = null;
        }
    }

    @Override
    public final void loadAd(Context context, AdUnitResultHandler callback) {
        AdManagerInterstitialAd.load(
                context,
                adUnit.getAdUnitId(),
                GamUtils.createAdRequest(adUnit),
                new com.appodeal.ads.adapters.notsy.interstitial.Com1_2(5, this, callback));
    }

    @Override
    public final void showAd(Activity activity, AdCallbackWrapper callback) {
        if (interstitialAd != null) {
            // The full-screen callback is attached just before show so that display events reach
            // the given callback wrapper.
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(callback, 1));
            interstitialAd.show(activity);
        } else {
            // The callback is cast to AdCallbackDelegate here, so a wrapper of any other type
            // throws ClassCastException instead of reporting the failure.
            AdError2 error = AdError2.create("Internal GAM interstitial object is null or not loaded");
            ((AdCallbackDelegate) callback).notifyShowFailed(error);
        }
    }
}
