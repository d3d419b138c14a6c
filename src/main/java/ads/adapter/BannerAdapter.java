/*
 * Loads and holds one GAM banner view at a fixed AdSize chosen by AdMobAdapterProvider. loadAd
 * builds the view, wires the load and paid listeners and starts the request, getBannerView exposes
 * the view, and prepare tears it down.
 */
package ads.adapter;

import core.AdContext;

import android.content.Context;
import android.view.ViewGroup;

import app.ads6.AdEventDispatcher;
import app.ads6.AdUnitResultHandler;
import app.ads6.GamBannerAd;
import app.ads6.TaskScheduler;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class BannerAdapter extends GamBannerAd {
    /**
     * Null before the first load and after prepare, so getBannerView returns null in those states.
     */
    public AdManagerAdView adView;
    public final AdSize adSize;

    public BannerAdapter(AdContext adContext, TaskScheduler taskScheduler, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, AdEventDispatcher adEventDispatcher, AdSize adSize) {
        super(adContext, taskScheduler, adsFormat, adUnit, adEventDispatcher);
        this.adSize = adSize;
    }

    @Override
    public final AdManagerAdView getBannerView() {
        return this.adView;
    }

    @Override
    public final void loadAd(Context context, AdUnitResultHandler adUnitResultHandler) {
        // A new view is created on every load and replaces whatever the field held before.
        AdManagerAdView adManagerAdView = new AdManagerAdView(context);
        this.adView = adManagerAdView;
        // -1 is MATCH_PARENT for both dimensions, so the view fills its container.
        adManagerAdView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.adView.setAdUnitId(this.adUnit.getAdUnitId());
        this.adView.setAdListener(new com.appodeal.ads.adapters.admobmediation.mrec.Com1_2(this, adUnitResultHandler, 4));
        this.adView.setOnPaidEventListener(new BannerPaidListener(this));
        // The size is set before loadAd because the SDK requires a size on the view when the
        // request is made.
        this.adView.setAdSize(this.adSize);
        this.adView.loadAd(AdUtils.buildRequest(this.adUnit));
    }

    @Override
    public final void prepare() {
        AdManagerAdView adManagerAdView = this.adView;
        // Does nothing when no view exists, so calling it twice or before a load has no effect.
        // The paid listener is detached before destroy, so the view no longer refers back to this
        // adapter.
        if (adManagerAdView != null) {
            adManagerAdView.setOnPaidEventListener(null);
            this.adView.destroy();
            this.adView = null;
        }
    }
}
