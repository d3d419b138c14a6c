/*
 * Banner form of GamBaseAd: it passes every constructor argument to the base unchanged and
 * requires subclasses to supply their AdManagerAdView.
 */
package app.ads6;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import core.AdContext;

public abstract class GamBannerAd extends GamBaseAd {
    public GamBannerAd(AdContext context, TaskScheduler executor, AdsFormat format, Waterfall.Configuration.AdUnit adUnit, AdEventDispatcher host) {
        super(context, executor, format, adUnit, host);
    }

    public abstract AdManagerAdView getBannerView();
}
