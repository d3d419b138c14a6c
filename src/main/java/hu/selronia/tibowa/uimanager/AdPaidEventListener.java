/*
 * Reports revenue from AdMob paid events to the shared ad manager. Each report is tagged with the
 * ad format this listener was built for and with the owning handler's cacheOnly flag, read when
 * the event arrives.
 */
package hu.selronia.tibowa.uimanager;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.device.AppContext;

public final class AdPaidEventListener
        implements OnPaidEventListener
{

    /**
     * Selects the reported format: 0 is banner, 1 is native, and any other value is interstitial.
     */
    public final int adType;
    public final AdMobHandler manager;

    public AdPaidEventListener(AdMobHandler manager, int adType)
    {
        this.adType = adType;
        this.manager = manager;
    }

    @Override
    public final void onPaidEvent(AdValue e)
    {
        //noinspection SwitchIntDef
        switch (adType)
        {
            case 0:
                try
                {
                    // The SDK gives the value in micros, so dividing by 1e6 gives currency units;
                    // for example, 2500 micros becomes 0.0025 in the event's currency code.
                    AdsHolder.manager.trackAdRevenue(AdNetwork.AD_MOB, AdFormat.BANNER, this.manager.cacheOnly,
                            (double) e.getValueMicros() / 1e6, e.getCurrencyCode());
                } catch (Exception u)
                {
                    // Each branch logs under its own tag, so a failed report is recorded and does
                    // not escape the callback.
                    AppContext.instance.logError("AdAdMob.createBanner() onPaidEvent", u);
                }
                break;
            case 1:
                try
                {
                    AdsHolder.manager.trackAdRevenue(AdNetwork.AD_MOB, AdFormat.NATIVE, this.manager.cacheOnly,
                            (double) e.getValueMicros() / 1e6, e.getCurrencyCode());
                } catch (Exception u)
                {
                    AppContext.instance.logError("AdAdMob.showNative() onPaidEvent", u);
                }
                break;
            default:
                try
                {
                    AdsHolder.manager.trackAdRevenue(AdNetwork.AD_MOB, AdFormat.INTERSTITIAL, this.manager.cacheOnly,
                            (double) e.getValueMicros() / 1e6, e.getCurrencyCode());
                } catch (Exception u)
                {
                    AppContext.instance.logError("AdAdMob.showInterstitial() onPaidEvent", u);
                }
        }
    }

}
