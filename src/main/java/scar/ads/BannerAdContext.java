/*
 * Ties a banner handler and its owning BannerAdLoader2 to a banner listener built with a reference
 * to this context; BannerAdLoader2.loadAd takes adListener from here.
 */
package scar.ads;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class BannerAdContext extends AdCallbackHolder {
    public final com.appodeal.ads.adapters.admobnative.banner.Com1_2 adListener;
    public final ScarBannerAdHandler handler;
    public final BannerAdLoader2 owner;

    public BannerAdContext(ScarBannerAdHandler scarBannerAdHandler, BannerAdLoader2 ownerObject) {
        super();
        this.adListener = new com.appodeal.ads.adapters.admobnative.banner.Com1_2(this, 3);
        this.handler = scarBannerAdHandler;
        this.owner = ownerObject;
    }
}
