/*
 * Loads and shows a rewarded ad. loadAd starts an asynchronous load with a request from
 * AdUtils.buildRequest, showAd plays the ad in rewardedAd with a FullScreenCallback attached, and
 * prepare detaches the listeners and drops the ad. No method here assigns a loaded ad to
 * rewardedAd.
 */
package ads.adapter;

import core.AdContext;

import android.app.Activity;
import android.content.Context;

import app.ads6.AdCallbackDelegate;
import app.ads6.AdCallbackWrapper;
import app.ads6.AdEventDispatcher;
import app.ads6.AdUnitResultHandler;
import app.ads6.SimpleAdLoader;
import app.ads6.TaskScheduler;

import ads4.AdError2;

import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;
import io.bidmachine.protobuf.Waterfall;

public final class RewardedAdapter extends SimpleAdLoader {
    public RewardedAd rewardedAd;

    public RewardedAdapter(AdContext adContext, TaskScheduler taskScheduler, AdsFormat adsFormat, Waterfall.Configuration.AdUnit adUnit, AdEventDispatcher adEventDispatcher) {
        super(adContext, taskScheduler, adsFormat, adUnit, adEventDispatcher);
    }

    @Override
    public final void loadAd(Context context, AdUnitResultHandler adUnitResultHandler) {
        RewardedAd.load(context, this.adUnit.getAdUnitId(), AdUtils.buildRequest(this.adUnit), new com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2(this, adUnitResultHandler, 4));
    }

    @Override
    public final void prepare() {
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            // Clearing both listeners before dropping the reference keeps the SDK object from
            // calling back into this adapter after release.
            rewardedAd.setFullScreenContentCallback(null);
            this.rewardedAd.setOnPaidEventListener(null);
            this.rewardedAd = null;
        }
    }

    @Override
    public final void showAd(Activity activity, AdCallbackWrapper adCallbackWrapper) {
        RewardedAd rewardedAd = this.rewardedAd;
        // A null ad becomes a show failure on the wrapper rather than an exception.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenCallback(adCallbackWrapper, 0));
            // The reward listener is a new ArchiveUtils whose onUserEarnedReward is empty, so an
            // earned reward causes no action here.
            this.rewardedAd.show(activity, new ArchiveUtils());
        } else {
            ((AdCallbackDelegate) adCallbackWrapper).notifyShowFailed(AdError2.create("Internal GAM rewarded object is null or not loaded"));
        }
    }
}
