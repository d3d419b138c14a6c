/*
 * Forwards paid-revenue events from the MAX SDK to AdsHolder.manager.trackAdRevenue. Each report
 * is tagged with the APP_LOVIN network, a format chosen by adType, the owning AdAppLovin's
 * cacheOnly flag, and the ad's revenue in USD.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;


public final class AdRevenueListener implements MaxAdRevenueListener {

    public final AdAppLovin manager;

    /**
     * Format code fixed at construction: 0 is interstitial, 1 is banner, 2 is rewarded, and any
     * other value is rewarded interstitial.
     */
    public final int adType;

    public AdRevenueListener(AdAppLovin manager, int type) {
        this.adType = type;
        this.manager = manager;
    }
    /**
     * Each arm wraps the tracking call in its own try. An exception from the reporter is logged
     * under that format's tag instead of propagating into the SDK callback.
     */
    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        switch (this.adType) {
            case 0: {
                try {
                    AdsHolder.manager.trackAdRevenue(
                            AdNetwork.APP_LOVIN,
                            AdFormat.INTERSTITIAL,
                            this.manager.cacheOnly,
                            ad.getRevenue(),
                            "USD");
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.showInterstitial() onAdPaid", e);
                }
            } break;
            case 1: {
                try {
                    AdsHolder.manager.trackAdRevenue(
                            AdNetwork.APP_LOVIN,
                            AdFormat.BANNER,
                            this.manager.cacheOnly,
                            ad.getRevenue(),
                            "USD");
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.createBanner() onAdPaid()", e);
                }
            } break;
            case 2: {
                try {
                    AdsHolder.manager.trackAdRevenue(
                            AdNetwork.APP_LOVIN,
                            AdFormat.REWARDED,
                            this.manager.cacheOnly,
                            ad.getRevenue(),
                            "USD");
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.createInterstitial() onAdPaid", e);
                }
            } break;
            // Every code outside 0 to 2, negatives included, lands here and is reported as
            // REWARDED_INT.
            default: {
                try {
                    AdsHolder.manager.trackAdRevenue(
                            AdNetwork.APP_LOVIN,
                            AdFormat.REWARDED_INT,
                            this.manager.cacheOnly,
                            ad.getRevenue(),
                            "USD");
                } catch (Exception e) {
                    AppContext.instance.logError("AdAppLovin.createRewardedInter", e);
                }
            } break;
        }
    }
}
