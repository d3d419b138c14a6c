/*
 * Wraps an Ad Manager banner view for one ad unit at a fixed AdSize. loadAd builds a new view,
 * attaches the result listener and a BannerPaidEventListener, then requests an ad. prepare tears
 * the current view down, and getBannerView returns whatever view is current.
 */
package gam;

import core.AdContext;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads6.AdEventDispatcher;
import app.ads6.AdUnitResultHandler;
import app.ads6.TaskScheduler;

public final class GamBannerAd extends app.ads6.GamBannerAd {

    public final AdSize adSize;

    /**
     * Null until loadAd runs and null again after prepare, so getBannerView can return null.
     */
    public AdManagerAdView adView;

    public GamBannerAd(AdContext adContext,
                       TaskScheduler taskScheduler,
                       AdsFormat adsFormat,
                       Waterfall.Configuration.AdUnit adUnit,
                       AdEventDispatcher eventDispatcher,
                       AdSize adSize) {
        super(adContext, taskScheduler, adsFormat, adUnit, eventDispatcher);
        this.adSize = adSize;
    }

    @Override
    public final void prepare() {
        if (adView != null) {
            // Detaching the paid listener first removes the view's reference to this ad before the
            // view is destroyed.
            adView.setOnPaidEventListener(null);
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public final void loadAd(Context context, AdUnitResultHandler callback) {
        adView = new AdManagerAdView(context);
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setAdUnitId(adUnit.getAdUnitId());
        adView.setAdListener(new com.appodeal.ads.adapters.admobmediation.mrec.Com1_2(this, callback, 5));
        adView.setOnPaidEventListener(new BannerPaidEventListener(this));
        // The unit id and size are set before loadAd because the SDK needs both in place when the
        // request starts.
        adView.setAdSize(adSize);
        adView.loadAd(GamUtils.createAdRequest(adUnit));
    }

    @Override
    public final AdManagerAdView getBannerView() {
        return adView;
    }
}
