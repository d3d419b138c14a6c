package gam;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import io.bidmachine.AdsFormat;

import app.adapter3.MultiRoleAdapter;

import ads.mediation.ActivitySummary;
import ads.mediation.FullScreenAdCallback;

import ads3.AdEventForwarder;
import ads3.AdUnitConfig;
import ads3.DualAdEventForwarder;
import ads3.GamAdCache;
import ads3.InterstitialAdapter;

import ads4.AdError2;

import ads.rewarded.RewardCallback;

/**
 * Rewarded adapter on Ad Manager for GamAdCache; variant picks the request builder and the
 * callback tags, as in InterstitialAdAdapter.
 */
public final class RewardedAdAdapter extends InterstitialAdapter {
    public RewardedAd rewardedAd;
    public final int variant;

    public RewardedAdAdapter(GamAdCache gamAdCache, AdsFormat format, AdUnitConfig adUnitConfig2, int i) {
        super(gamAdCache, format, adUnitConfig2);
        this.variant = i;
    }

    @Override
    public final void destroy() {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
        }
    }

    @Override
    public final void loadAd(Context context, MultiRoleAdapter multiRoleAdapter) {
        AdManagerAdRequest request;
        if (variant == 0) {
            request = ActivitySummary.buildRequest(adCache, adUnitConfig);
        } else if (variant == 1) {
            request = ads.variant1.AdRequests.buildRequest(adCache, adUnitConfig);
        } else {
            request = ads.variant2.AdRequests.buildRequest(adCache, adUnitConfig);
        }
        RewardedAd.load(context, adUnitConfig.adUnitId, request,
                new com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2(this, multiRoleAdapter, Math.min(variant, 2) + 1));
    }

    @Override
    public final void show(Activity activity, DualAdEventForwarder dualAdEventForwarder) {
        if (rewardedAd == null) {
            ((AdEventForwarder) dualAdEventForwarder).notifyAdShowFailed(AdError2.create("InternalGAM rewarded object is null or not loaded"));
            return;
        }
        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(dualAdEventForwarder, Math.min(variant, 2)));
        rewardedAd.show(activity, new RewardCallback(3));
    }
}
