/*
 * Loads a 300x250 Mintegral banner view and ties its lifecycle to the unified MREC callbacks. load
 * needs a resumed activity because the view is built on it; without one it reports InternalError
 * and stops. The view gets no close button and refresh time 0, is listened to by
 * MintegralMrecListener, and is kept in bannerView. onPrepareToShow resumes that view and onHide
 * pauses it. onDestroy releases it and clears the field, so both later calls do nothing.
 */
package com.appodeal.ads.adapters.mintegral.mrec;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.adapters.mintegral.MintegralAdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.mbridge.msdk.out.BannerSize;
import com.mbridge.msdk.out.MBBannerView;

public final class MintegralMrec extends UnifiedMrec {
    public MBBannerView bannerView;

    @Override
    public final void load(ContextProvider contextProvider, UnifiedAdParams adParams, AdUnitParams adUnitParams, UnifiedAdCallback adCallback) {
        UnifiedMrecParams unifiedAdParams = (UnifiedMrecParams) adParams;
        MintegralAdUnitParams params = (MintegralAdUnitParams) adUnitParams;
        UnifiedMrecCallback callback = (UnifiedMrecCallback) adCallback;
        contextProvider.getClass();
        unifiedAdParams.getClass();
        params.getClass();
        callback.getClass();
        Activity resumedActivity = contextProvider.getResumedActivity();
        if (resumedActivity == null) {
            callback.onAdLoadFailed(LoadingError.InternalError);
            return;
        }
        // 300 by 250 is the MREC size in the last two arguments; the first argument is passed to
        // BannerSize as given.
        BannerSize bannerSize = new BannerSize(2, 300, 250);
        MBBannerView mBBannerView = new MBBannerView(resumedActivity);
        // init binds the view to the placement and unit ids from the ad unit params before the
        // listener is set and loading starts.
        mBBannerView.init(bannerSize, params.placementId, params.unitId);
        mBBannerView.setAllowShowCloseBtn(false);
        // Refresh time 0 and the hidden close button are fixed here and do not depend on the ad
        // unit params.
        mBBannerView.setRefreshTime(0);
        // The listener gets the view itself so that its load-success handler can hand this same
        // view to onAdLoaded.
        mBBannerView.setBannerAdListener(new MintegralMrecListener(callback, mBBannerView));
        mBBannerView.load();
        this.bannerView = mBBannerView;
    }

    @Override
    public final void onDestroy() {
        MBBannerView mBBannerView = this.bannerView;
        if (mBBannerView != null) {
            mBBannerView.release();
        }
        // Cleared after release, so any later onHide or onPrepareToShow finds null and skips the
        // view.
        this.bannerView = null;
    }

    @Override
    public final void onHide() {
        super.onHide();
        MBBannerView mBBannerView = this.bannerView;
        if (mBBannerView != null) {
            mBBannerView.onPause();
        }
    }

    @Override
    public final void onPrepareToShow(Activity activity, UnifiedAdParams adParams) {
        UnifiedMrecParams unifiedAdParams = (UnifiedMrecParams) adParams;
        activity.getClass();
        unifiedAdParams.getClass();
        super.onPrepareToShow(activity, unifiedAdParams);
        MBBannerView mBBannerView = this.bannerView;
        if (mBBannerView != null) {
            mBBannerView.onResume();
        }
    }
}
