/*
 * Marks AppLovin and the ad SDK as initialized once AppLovin finishes starting, then posts an
 * InitCompleteRunnable to the main thread for the activity given at construction.
 */
package hu.selronia.tibowa.uimanager;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import app.device.AppContext;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

public final class AppLovinInitListener
        implements AppLovinSdk.SdkInitializationListener
{

    public final AdManager manager;
    public final BaseActivityAbstract activity;

    public AppLovinInitListener(AdManager manager, BaseActivityAbstract activity)
    {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration)
    {
        manager.appLovinInitialized.set(true);
        manager.sdkInitialized.set(true);
        // Both flags are set before the runnable is posted, so they are already true when it runs
        // on the main thread.
        AppContext.instance.mainHandler.post(new InitCompleteRunnable(this.activity, 1));
    }
}
