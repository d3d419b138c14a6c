/*
 * Receives the result of Mobile Ads SDK initialization and records it in two flags on the shared
 * AdManager. A missing or empty adapter status map counts as failure, so both flags are set false
 * and nothing else happens. On success the ad audio level is set, both flags are set true, and an
 * InitCompleteRunnable for the activity is posted to the app-wide handler.
 */
package hu.selronia.tibowa.uimanager;

import app.device.AppContext;

import android.os.Handler;


import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

public final class AdsInitListener implements OnInitializationCompleteListener
{
    public final AdManager manager;
    public final BaseActivityAbstract activity;

    public AdsInitListener(AdManager AdManager, BaseActivityAbstract activity)
    {
        this.manager = AdManager;
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status)
    {
        // Both flags are set false even if an earlier callback had set them true.
        if (status == null || status.getAdapterStatusMap() == null || status.getAdapterStatusMap().isEmpty())
        {
            manager.adMobInitialized.set(false);
            manager.sdkInitialized.set(false);
            return;
        }

        // The SDK takes a volume from 0 to 1 relative to the device volume, so ads play at one
        // fifth of it.
        MobileAds.setAppVolume(0.2f);
        MobileAds.setAppMuted(false);

        manager.adMobInitialized.set(true);
        manager.sdkInitialized.set(true);

        Handler handler = AppContext.instance.handler;
        // The follow-up runs later on the handler's thread, after this callback has set both flags
        // true.
        handler.post(new InitCompleteRunnable(activity, 0));
    }
}
