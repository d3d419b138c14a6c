/*
 * Adapts Mintegral banner events to a UnifiedMrecCallback for the view built in MintegralMrec.
 * Only click, load success and load failure are forwarded. The close, leave-app, impression and
 * full-screen events have empty bodies and are dropped.
 */
package com.appodeal.ads.adapters.mintegral.mrec;

import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.mbridge.msdk.out.BannerAdListener;
import com.mbridge.msdk.out.MBBannerView;
import com.mbridge.msdk.out.MBridgeIds;

public final class MintegralMrecListener implements BannerAdListener {
    public final MBBannerView bannerView;
    public final UnifiedMrecCallback callback;

    public MintegralMrecListener(UnifiedMrecCallback unifiedMrecCallback, MBBannerView mBBannerView) {
        // Only the callback is null-checked; the view is stored as given and later passed out when
        // a load succeeds.
        unifiedMrecCallback.getClass();
        this.callback = unifiedMrecCallback;
        this.bannerView = mBBannerView;
    }

    @Override
    public final void closeFullScreen(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onClick(MBridgeIds mBridgeIds) {
        this.callback.onAdClicked();
    }

    @Override
    public final void onCloseBanner(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onLeaveApp(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onLoadFailed(MBridgeIds mBridgeIds, String str) {
        UnifiedAdCallback unifiedAdCallback = this.callback;
        // The SDK's failure text is logged through printError. Every load failure is then reported
        // as NoFill, whatever that text says.
        unifiedAdCallback.printError(str, null);
        unifiedAdCallback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public final void onLoadSuccessed(MBridgeIds mBridgeIds) {
        // The loaded ad handed to the callback is the same view instance given to the constructor.
        this.callback.onAdLoaded(this.bannerView);
    }

    @Override
    public final void onLogImpression(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void showFullScreen(MBridgeIds mBridgeIds) {
    }
}
