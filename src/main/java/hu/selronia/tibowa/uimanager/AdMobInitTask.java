package hu.selronia.tibowa.uimanager;

import com.google.android.gms.ads.MobileAds;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

/**
 * Starts AdMob off the main thread; AdsInitListener marks the SDK ready and tells the activity.
 */
public final class AdMobInitTask implements Runnable {
    public final AdManager manager;
    public final BaseActivityAbstract activity;

    public AdMobInitTask(AdManager manager, BaseActivityAbstract activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MobileAds.initialize(activity, new AdsInitListener(manager, activity));
    }
}
