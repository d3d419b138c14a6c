package hu.selronia.tibowa.uimanager;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

/**
 * Sets AppLovin's do-not-sell flag from the consent state, then starts the SDK; AppLovinInitListener
 * marks it ready and tells the activity.
 */
public final class AppLovinInitTask implements Runnable {
    public final AdManager manager;
    public final boolean doNotSell;
    public final BaseActivityAbstract activity;

    public AppLovinInitTask(AdManager manager, boolean doNotSell, BaseActivityAbstract activity) {
        this.manager = manager;
        this.doNotSell = doNotSell;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppLovinPrivacySettings.setDoNotSell(doNotSell, activity.getApplicationContext());
        AppLovinSdk.getInstance(activity).initializeSdk(new AppLovinInitListener(manager, activity));
    }
}
