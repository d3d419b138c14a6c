package hu.selronia.tibowa.uimanager;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AdRevenueCallbacks;
import com.appodeal.ads.revenue.RevenueInfo;

import app.device.AppContext;

/**
 * Forwards what an Appodeal ad earned to the shared revenue tracking, under the format of its ad
 * type. Errors are logged, not thrown.
 */
public final class AppodealRevenueCallbacks implements AdRevenueCallbacks {

    @Override
    public final void onAdRevenueReceive(RevenueInfo revenueInfo) {
        AdFormat format;
        switch (revenueInfo.getAdType()) {
            case Appodeal.INTERSTITIAL:
                format = AdFormat.INTERSTITIAL;
                break;
            case Appodeal.REWARDED_VIDEO:
                format = AdFormat.REWARDED;
                break;
            case Appodeal.NATIVE:
                format = AdFormat.NATIVE;
                break;
            default:
                format = AdFormat.BANNER;
                break;
        }
        try {
            AdsHolder.manager.trackAdRevenue(AdNetwork.APPODEAL, format, false, revenueInfo.getRevenue(), revenueInfo.getCurrency());
        } catch (Exception e) {
            AppContext.instance.logError("AdAppodeal.onAdRevenueReceive()", e);
        }
    }
}
