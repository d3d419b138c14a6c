/*
 * Runs when the Appodeal SDK reports initialization finished. It marks the shared AdManager's
 * Appodeal and SDK flags, installs banner, native, interstitial, rewarded and revenue callbacks,
 * and then posts an InitCompleteRunnable for the activity onto the main-thread handler.
 */
package hu.selronia.tibowa.uimanager;

import android.os.Handler;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.consent.ConsentManager;

import app.adapter2.ListenerAdapter;
import app.ads2.AdEventHandler;
import app.device.AppContext;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

import java.util.List;
import java.util.Objects;

public final class AppodealInitCallback implements ApdInitializationCallback {

    public final AdManager state;
    public final BaseActivityAbstract activity;

    public AppodealInitCallback(AdManager state, BaseActivityAbstract activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void onInitializationFinished(List list) {

        // The list passed in is not inspected, so both flags are set whatever it contains.
        state.appodealInitialized.set(true);
        state.sdkInitialized.set(true);

        // Set basic callbacks
        Appodeal.setBannerCallbacks(new AdEventHandler());
        Appodeal.setNativeCallbacks(new AppodealNativeCallbacks());
        Appodeal.setInterstitialCallbacks(new ListenerAdapter(this, 25));
        Appodeal.setRewardedVideoCallbacks(new AdEventHandler());
        Appodeal.setAdRevenueCallbacks(new AppodealRevenueCallbacks());

        Handler handler = AppContext.instance.mainHandler;
        // Posted through the main handler so the follow-up runs on the UI thread.
        handler.post(new InitCompleteRunnable(activity, 2));

        // The results of these status queries are discarded and do not affect the flags set above.
        Appodeal.isInitialized(3);
        Appodeal.isAutoCacheEnabled(3);
        Objects.toString(ConsentManager.getStatus());
        ConsentManager.getStatus().getStatusName();
        ConsentManager.canShowAds();
    }
}
