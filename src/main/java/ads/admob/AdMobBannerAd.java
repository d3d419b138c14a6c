/*
 * Wraps an Ad Manager banner view for one ad unit at a fixed AdSize. loadAd builds a fresh view,
 * wires load and paid listeners back to this wrapper and starts the request. getBannerView exposes
 * that view, and prepare tears it down so the next load starts clean.
 */
package ads.admob;

import core.AdContext;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads6.AdEventDispatcher;
import app.ads6.AdUnitResultHandler;
import app.ads6.GamBannerAd;
import app.ads6.TaskScheduler;

public final class AdMobBannerAd extends GamBannerAd {

    public AdManagerAdView adView;
    public final AdSize adSize;

    @Override
    public void prepare() {
        // The paid listener is cleared before destroy so a discarded view sends no more revenue
        // callbacks. Afterwards getBannerView returns null until loadAd runs again.
        AdManagerAdView adView = this.adView;
        if (adView != null) {
            adView.setOnPaidEventListener(null);
            this.adView.destroy();
            this.adView = null;
        }
    }

    @Override
    public void loadAd(Context context, AdUnitResultHandler listener) {
        this.adView = new AdManagerAdView(context);
        // The view fills its parent in both directions, since -1 is MATCH_PARENT.
        this.adView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        AdManagerAdView view = this.adView;
        Waterfall.Configuration.AdUnit adUnit = this.adUnit;
        view.setAdUnitId(adUnit.getAdUnitId());
        this.adView.setAdListener(new com.appodeal.ads.adapters.admobmediation.mrec.Com1_2(this, listener, 6));
        this.adView.setOnPaidEventListener(new PaidEventListener(this));
        // The SDK requires both the unit id and the size to be set before loadAd.
        this.adView.setAdSize(this.adSize);
        this.adView.loadAd(AdUtils.createAdRequest(adUnit));
    }

    @Override
    public AdManagerAdView getBannerView() {
        return this.adView;
    }

    public AdMobBannerAd(AdContext adContext, TaskScheduler taskScheduler, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, AdEventDispatcher dispatcher, AdSize adSize) {
        super(adContext, taskScheduler, adsFormat, adUnit, dispatcher);
        this.adSize = adSize;
    }
}
