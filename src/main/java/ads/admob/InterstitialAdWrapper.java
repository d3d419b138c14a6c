/*
 * Adapts a GAM AdManagerInterstitialAd to the TimedAdLoader lifecycle: loadAd builds a request
 * from the waterfall ad unit and starts an SDK load, showAd displays the held ad, and prepare
 * detaches its callbacks and drops it. The load callback carries this wrapper and the result
 * handler, which AdCallbackTask case 0 casts back to report a failed load.
 */
package ads.admob;

import ads.adapter.FullScreenCallback;
import core.AdContext;
import app.ads6.AdCallbackDelegate;
import app.ads6.AdCallbackWrapper;
import app.ads6.AdEventDispatcher;
import app.ads6.AdUnitResultHandler;
import app.ads6.TaskScheduler;
import app.ads6.TimedAdLoader;
import ads4.AdError2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class InterstitialAdWrapper extends TimedAdLoader {
    /**
     * showAd treats null as not loaded; prepare resets it to null.
     */
    public AdManagerInterstitialAd interstitialAd;

    @Override
    public final void prepare() {
        InterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // Callbacks are detached before the reference is dropped so the old ad stops reporting
            // to this wrapper.
            interstitialAd.setFullScreenContentCallback(null);
            this.interstitialAd.setOnPaidEventListener(null);
            this.interstitialAd = null;
        }
    }

    public InterstitialAdWrapper(AdContext adContext, TaskScheduler taskScheduler, AdsFormat adType, Waterfall.Configuration.AdUnit requestParams, AdEventDispatcher adEventDispatcher) {
        super(adContext, taskScheduler, adType, requestParams, adEventDispatcher);
    }

    @Override
    public final void loadAd(Context context, AdUnitResultHandler adUnitResultHandler) {
        Waterfall.Configuration.AdUnit requestParams = this.adUnit;
        AdManagerAdRequest adRequest = AdUtils.createAdRequest(requestParams);

        // Built with code 6, this wrapper and the handler; AdCallbackTask case 0 reads them back
        // as InterstitialAdWrapper and AdUnitResultHandler when a load fails.
        com.appodeal.ads.adapters.notsy.interstitial.Com1_2 callback = new com.appodeal.ads.adapters.notsy.interstitial.Com1_2(6, this, adUnitResultHandler);

        AdManagerInterstitialAd.load(context, requestParams.getAdUnitId(), adRequest, callback);
    }

    @Override
    public final void showAd(Activity activity, AdCallbackWrapper adCallbackWrapper) {
        AdManagerInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd != null) {
            // The full-screen callback is attached before show so it is in place as soon as
            // showing starts.
            interstitialAd.setFullScreenContentCallback(new FullScreenCallback(adCallbackWrapper, 2));
            interstitialAd.show(activity);
            return;
        }

        // With no loaded ad the caller gets a show failure rather than an exception; the wrapper
        // passed in must be an AdCallbackDelegate for the cast below.
        AdError2 error = AdError2.create("Internal GAM interstitial object is null or not loaded");
        ((AdCallbackDelegate) adCallbackWrapper).notifyShowFailed(error);
    }
}
