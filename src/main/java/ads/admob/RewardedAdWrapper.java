/*
 * Adapts a GAM RewardedAd to the SimpleAdLoader lifecycle: loadAd builds a request from the
 * waterfall ad unit and starts an SDK load, showAd displays the held ad with a reward listener,
 * and prepare detaches callbacks and drops it. AdCallbackTask cases 2 and 3 cast the load
 * callback's fields back to this wrapper and its handler to report failure or success with price
 * info.
 */
package ads.admob;

import ads.adapter.FullScreenCallback;
import core.AdContext;
import app.ads6.AdCallbackDelegate;
import app.ads6.AdCallbackWrapper;
import app.ads6.AdEventDispatcher;
import app.ads6.AdUnitResultHandler;
import app.ads6.SimpleAdLoader;
import app.ads6.TaskScheduler;
import ads4.AdError2;
import ads.rewarded.RewardCallback;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class RewardedAdWrapper extends SimpleAdLoader {
    /**
     * showAd treats null as not loaded; prepare resets it to null.
     */
    public RewardedAd rewardedAd;

    @Override
    public final void prepare() {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            // Callbacks are detached before the reference is dropped so the old ad stops reporting
            // to this wrapper.
            rewardedAd.setFullScreenContentCallback(null);
            this.rewardedAd.setOnPaidEventListener(null);
            this.rewardedAd = null;
        }
    }

    public RewardedAdWrapper(AdContext adContext, TaskScheduler taskScheduler, AdsFormat adType, Waterfall.Configuration.AdUnit requestParams, AdEventDispatcher adEventDispatcher) {
        super(adContext, taskScheduler, adType, requestParams, adEventDispatcher);
    }

    @Override
    public final void loadAd(Context context, AdUnitResultHandler adUnitResultHandler) {
        Waterfall.Configuration.AdUnit requestParams = this.adUnit;
        AdManagerAdRequest adRequest = AdUtils.createAdRequest(requestParams);

        // Takes this wrapper, the handler and code 6, in a different argument order from the
        // interstitial callback.
        com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2 callback = new com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2(this, adUnitResultHandler, 6);

        RewardedAd.load(context, requestParams.getAdUnitId(), adRequest, callback);
    }

    @Override
    public final void showAd(Activity activity, AdCallbackWrapper adCallbackWrapper) {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenCallback(adCallbackWrapper, 2));
            // RewardCallback built with code 5 is passed as the SDK's earned-reward listener.
            rewardedAd.show(activity, new RewardCallback(5));
            return;
        }

        // With no loaded ad the caller gets a show failure; the wrapper passed in must be an
        // AdCallbackDelegate.
        AdError2 error = AdError2.create("Internal GAM rewarded object is null or not loaded");
        ((AdCallbackDelegate) adCallbackWrapper).notifyShowFailed(error);
    }
}
