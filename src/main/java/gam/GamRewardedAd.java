/*
 * Loads and shows a rewarded ad for one ad unit, using the Ad Manager request built by GamUtils.
 * loadAd passes the asynchronous result to the supplied handler through a listener that holds this
 * object. showAd displays the stored rewardedAd with a full-screen callback and a RewardCallback,
 * and prepare detaches both listeners and drops the reference.
 */
package gam;

import core.AdContext;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

import app.ads6.AdCallbackDelegate;
import app.ads6.AdCallbackWrapper;
import app.ads6.AdEventDispatcher;
import app.ads6.AdUnitResultHandler;
import app.ads6.SimpleAdLoader;
import app.ads6.TaskScheduler;
import ads.adapter.FullScreenCallback;
import ads4.AdError2;
import ads.rewarded.RewardCallback;

public final class GamRewardedAd extends SimpleAdLoader {

    /**
     * This class never assigns the field; showAd treats null as not loaded, and prepare resets it
     * to null.
     */
    public RewardedAd rewardedAd;

    public GamRewardedAd(AdContext adContext,
                         TaskScheduler taskScheduler,
                         AdsFormat adsFormat,
                         Waterfall.Configuration.AdUnit adUnit,
                         AdEventDispatcher eventDispatcher) {
        super(adContext, taskScheduler, adsFormat, adUnit, eventDispatcher);
    }

    @Override
    public final void prepare() {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd.setOnPaidEventListener(null);
            rewardedAd = null;
        }
    }

    @Override
    public final void loadAd(Context context, AdUnitResultHandler callback) {
        RewardedAd.load(
                context,
                adUnit.getAdUnitId(),
                GamUtils.createAdRequest(adUnit),
                new com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2(this, callback, 5));
    }

    @Override
    public final void showAd(Activity activity, AdCallbackWrapper callback) {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenCallback(callback, 1));
            // Unlike the interstitial, show here also takes an earned-reward listener, supplied as
            // a RewardCallback.
            rewardedAd.show(activity, new RewardCallback(3));
        } else {
            // The cast throws ClassCastException if callback is some other kind of
            // AdCallbackWrapper.
            AdError2 error = AdError2.create("Internal GAM rewarded object is null or not loaded");
            ((AdCallbackDelegate) callback).notifyShowFailed(error);
        }
    }
}
