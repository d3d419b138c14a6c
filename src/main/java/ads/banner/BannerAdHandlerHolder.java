/*
 * Bundles a ScarBannerAdHandler with the BannerAdWrapper it drives and the listener that
 * BannerAdWrapper.loadAd installs on its AdView.
 */
package ads.banner;

import com.appodeal.ads.adapters.admobnative.banner.Com1_2;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

import scar.ads.AdCallbackHolder;

public final class BannerAdHandlerHolder extends AdCallbackHolder {
    public final ScarBannerAdHandler handler;
    public final BannerAdWrapper bannerAdWrapper;
    /**
     * Built once from this holder; BannerAdWrapper fetches it through a cast, so that wrapper's
     * callback holder must be this class.
     */
    public final Com1_2 listener = new Com1_2(this, 4);

    public BannerAdHandlerHolder(ScarBannerAdHandler scarBannerAdHandler, BannerAdWrapper bannerAdWrapper) {
        super();
        this.handler = scarBannerAdHandler;
        this.bannerAdWrapper = bannerAdWrapper;
    }
}
