/*
 * Listens to AdMob ad events and acts on only two of them. A load failure is passed to the shared
 * AdMobHandler instance, and an impression is reported to the shared ad manager as a native AdMob
 * showing. The other callbacks do nothing.
 */
package hu.selronia.tibowa.uimanager;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.device.AppContext;
import hu.selronia.tibowa.ui.AdFragment;

public final class AdMobListener
        extends AdListener
{

    @Override
    public final void onAdLoaded()
    {

    }

    @Override
    public final void onAdOpened()
    {

    }

    @Override
    public final void onAdClicked()
    {

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError p0)
    {
        try
        {
            AdBannerHost handler = AdMobHandler.instance;
            if (handler != null)
            {
                AdFragment fragment = handler.getFragment();
                ViewGroup container = handler.getContainer();
                // The failure is forwarded only while the handler still has both a fragment and a
                // container; otherwise it is dropped.
                if (fragment !=null && container !=null)
                {
                    handler.handleNativeFailed();
                }
            }
        } catch (Exception u) {
            // Exceptions are logged rather than thrown back into the SDK callback.
            AppContext.instance.logError("AdManager.AdMob.onAdFailedToLoad() ", u);
        }
    }

    @Override
    public final void onAdClosed()
    {

    }

    @Override
    public final void onAdImpression()
    {
        try
        {
            // Every impression is counted as NATIVE, whatever ad this listener is attached to.
            AdsHolder.manager.onAdShown(AdNetwork.AD_MOB, AdFormat.NATIVE);
        } catch (Exception u) {
            AppContext.instance.logError("AdManager.AdMob.createNative() onAdImpression", u);
        }
    }

    @Override
    public final void onAdSwipeGestureClicked()
    {

    }
}
