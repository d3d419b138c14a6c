/*
 * Loads an Ad Manager interstitial, shows it through a FullScreenAdCallback and detaches it on
 * destroy. loadAd only starts the request and hands this adapter and the MultiRoleAdapter to the
 * load callback. It never assigns interstitialAd itself, so show() succeeds only once a loaded ad
 * has been stored in that field. show reports failure through the forwarder while the field is
 * null, and destroy clears the field again.
 */
package ads.mediation;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import io.bidmachine.AdsFormat;

import app.adapter3.MultiRoleAdapter;

import ads3.AdEventForwarder;
import ads3.AdUnitConfig;
import ads3.DualAdEventForwarder;
import ads3.GamAdCache;
import ads3.InterstitialAdapter;

import ads4.AdError2;

public final class InterstitialAdAdapter extends InterstitialAdapter {
    /**
     * Read by show() and destroy(). None of this class's methods store a loaded ad in it, and
     * destroy() resets it to null.
     */
    public AdManagerInterstitialAd interstitialAd;
    /**
     * Picks the request builder and callback tag in loadAd and the FullScreenAdCallback variant in
     * show; only 0 and 1 are matched exactly, and all other values use the default branch.
     */
    public final int variant;

    public InterstitialAdAdapter(GamAdCache gamAdCache, AdsFormat format, AdUnitConfig adUnitConfig2, int i) {
        super(gamAdCache, format, adUnitConfig2);
        this.variant = i;
    }

    @Override
    public final void destroy() {
        // No SDK destroy call is made for an interstitial. Removing the content callback stops
        // later events from reaching the old forwarder, and dropping the reference makes later
        // show() calls take the not-loaded path.
        switch (this.variant) {
            case 0:
                InterstitialAd interstitialAd = this.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(null);
                    this.interstitialAd = null;
                    return;
                }
                return;
            case 1:
                InterstitialAd interstitialAd2 = this.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.setFullScreenContentCallback(null);
                    this.interstitialAd = null;
                    return;
                }
                return;
            default:
                InterstitialAd interstitialAd3 = this.interstitialAd;
                if (interstitialAd3 != null) {
                    interstitialAd3.setFullScreenContentCallback(null);
                    this.interstitialAd = null;
                    return;
                }
                return;
        }
    }

    @Override
    public final void loadAd(Context context, MultiRoleAdapter multiRoleAdapter) {
        switch (this.variant) {
            case 0:
                // Variant 0 builds its request with ActivitySummary.buildRequest, variant 1 with
                // ads.variant1.AdRequests and the rest with ads.variant2.AdRequests, always from
                // the shared adCache and this config.
                AdUnitConfig adUnitConfig2 = this.adUnitConfig;
                String str = adUnitConfig2.adUnitId;
                AdManagerAdRequest request = ActivitySummary.buildRequest(this.adCache, adUnitConfig2);
                // The load callback's first argument is 1, 2 or 3 by branch, while show() passes
                // 0, 1 or 2 to FullScreenAdCallback for the same variants.
                AdManagerInterstitialAd.load(context, str, request,
                        new com.appodeal.ads.adapters.notsy.interstitial.Com1_2(1, this, multiRoleAdapter));
                return;
            case 1:
                AdUnitConfig adUnitConfig22 = this.adUnitConfig;
                String str2 = adUnitConfig22.adUnitId;
                AdManagerAdRequest request2 = ads.variant1.AdRequests.buildRequest(this.adCache, adUnitConfig22);
                AdManagerInterstitialAd.load(context, str2, request2,
                        new com.appodeal.ads.adapters.notsy.interstitial.Com1_2(2, this, multiRoleAdapter));
                return;
            default:
                AdUnitConfig adUnitConfig23 = this.adUnitConfig;
                String str3 = adUnitConfig23.adUnitId;
                AdManagerAdRequest request3 = ads.variant2.AdRequests.buildRequest(this.adCache, adUnitConfig23);
                AdManagerInterstitialAd.load(context, str3, request3,
                        new com.appodeal.ads.adapters.notsy.interstitial.Com1_2(3, this, multiRoleAdapter));
                return;
        }
    }

    @Override
    public final void show(Activity activity, DualAdEventForwarder dualAdEventForwarder) {
        switch (this.variant) {
            case 0:
                InterstitialAd interstitialAd = this.interstitialAd;
                // A null ad means nothing was stored after loading, or destroy() has run. The
                // caller learns of it through notifyAdShowFailed rather than through an exception.
                if (interstitialAd != null) {
                    // The content callback is attached before show() so that events from this
                    // display reach the caller's forwarder. Each show replaces any earlier
                    // callback.
                    interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(dualAdEventForwarder, 0));
                    this.interstitialAd.show(activity);
                    return;
                }
                ((AdEventForwarder) dualAdEventForwarder).notifyAdShowFailed(AdError2.create("InternalGAM interstitial object is null or not loaded"));
                return;
            case 1:
                InterstitialAd interstitialAd2 = this.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.setFullScreenContentCallback(new FullScreenAdCallback(dualAdEventForwarder, 1));
                    this.interstitialAd.show(activity);
                    return;
                }
                ((AdEventForwarder) dualAdEventForwarder).notifyAdShowFailed(AdError2.create("InternalGAM interstitial object is null or not loaded"));
                return;
            default:
                InterstitialAd interstitialAd3 = this.interstitialAd;
                if (interstitialAd3 != null) {
                    interstitialAd3.setFullScreenContentCallback(new FullScreenAdCallback(dualAdEventForwarder, 2));
                    this.interstitialAd.show(activity);
                    return;
                }
                ((AdEventForwarder) dualAdEventForwarder).notifyAdShowFailed(AdError2.create("InternalGAM interstitial object is null or not loaded"));
                return;
        }
    }
}
