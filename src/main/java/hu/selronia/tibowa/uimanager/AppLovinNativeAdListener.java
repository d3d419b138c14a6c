package hu.selronia.tibowa.uimanager;

import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.device.AppContext;
import hu.selronia.tibowa.ui.AdFragment;

/**
 * Only load failures do anything; loading, clicks and expiry are empty callbacks.
 */
public final class AppLovinNativeAdListener
        extends MaxNativeAdListener
{

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad)
    {

    }

    /**
     * The failure is forwarded only while the shared AdAppLovin instance exists and still has
     * both a fragment and a container. Otherwise it is dropped, and exceptions are logged instead
     * of reaching the SDK.
     */
    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error)
    {
        try
        {
            AdBannerHost handler = AdAppLovin.instance;
            if (handler != null)
            {
                AdFragment fragment = handler.getFragment();
                ViewGroup container = handler.getContainer();
                if (fragment !=null && container !=null)
                {
                    handler.handleNativeFailed();
                }
            }
        } catch (Exception u) {
            AppContext.instance.logError("AdManager.AppLovin.createNative() onNativeAdLoadFailed() ", u);
        }
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad)
    {

    }

    @Override
    public final void onNativeAdExpired(MaxAd ad)
    {

    }
}
