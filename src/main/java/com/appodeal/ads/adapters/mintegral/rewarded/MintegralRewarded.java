/*
 * Loads and shows a Mintegral rewarded video through the unified rewarded API. load creates an
 * MBRewardVideoHandler on the application context for the placement and unit ids. It routes the
 * handler's events to the Appodeal callback through RewardedCallbackAdapter, applies the mute
 * flag, starts loading and keeps the handler in rewardVideoHandler. show fails with
 * ErrorDuringShow unless that handler exists and reports ready. onDestroy only drops the
 * reference, so load must run again before a later show can succeed.
 */
package com.appodeal.ads.adapters.mintegral.rewarded;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.bidon.rewarded.RewardedCallbackAdapter;
import com.appodeal.ads.adapters.mintegral.MintegralAdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public final class MintegralRewarded extends UnifiedRewarded {
    public MBRewardVideoHandler rewardVideoHandler;

    @Override
    public final void load(ContextProvider contextProvider, UnifiedAdParams adParams, AdUnitParams params, UnifiedAdCallback adCallback) {
        UnifiedRewardedParams unifiedAdParams = (UnifiedRewardedParams) adParams;
        MintegralAdUnitParams adUnitParams = (MintegralAdUnitParams) params;
        UnifiedRewardedCallback callback = (UnifiedRewardedCallback) adCallback;
        // Each getClass call throws NullPointerException at once on a null argument, before any
        // SDK object is built.
        contextProvider.getClass();
        unifiedAdParams.getClass();
        adUnitParams.getClass();
        callback.getClass();
        MBRewardVideoHandler mBRewardVideoHandler = new MBRewardVideoHandler(contextProvider.getApplicationContext(), adUnitParams.placementId, adUnitParams.unitId);
        mBRewardVideoHandler.setRewardVideoListener(new RewardedCallbackAdapter(callback, 2));
        // 1 = muted, 2 = sound on
        mBRewardVideoHandler.playVideoMute(adUnitParams.muted ? 1 : 2);
        mBRewardVideoHandler.load();
        // Stored only after load has been started, and a repeated load replaces the earlier
        // handler.
        this.rewardVideoHandler = mBRewardVideoHandler;
    }

    @Override
    public final void onDestroy() {
        this.rewardVideoHandler = null;
    }

    @Override
    public final void show(Activity activity, UnifiedFullscreenAdCallback adCallback) {
        UnifiedAdCallback callback = (UnifiedRewardedCallback) adCallback;
        activity.getClass();
        callback.getClass();
        // The field is read once into a local, so the null check, the ready check and show all use
        // the same handler.
        NonBidAdHandler nonBidAdHandler = this.rewardVideoHandler;
        // A missing handler, meaning no load yet or one cleared by onDestroy, and a handler not
        // yet ready both end in ErrorDuringShow.
        if (nonBidAdHandler == null || !nonBidAdHandler.isReady()) {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
        } else {
            nonBidAdHandler.show();
        }
    }
}
