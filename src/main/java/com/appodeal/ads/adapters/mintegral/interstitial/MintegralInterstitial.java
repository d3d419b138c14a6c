/*
 * Loads and shows a Mintegral full-screen interstitial through the unified interstitial API. load
 * builds a new MBNewInterstitialHandler from the application context and the placement and unit
 * ids. It routes the SDK's events to the Appodeal callback through InterstitialCallbackAdapter,
 * applies the mute flag, starts loading and keeps the handler in a field. show reads that field
 * and reports a show error unless the handler exists and is ready. onDestroy clears the field, so
 * a show after it, or one with no earlier load, always fails.
 */
package com.appodeal.ads.adapters.mintegral.interstitial;

import android.app.Activity;

import com.appodeal.ads.AdUnitParams;
import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.bidon.interstitial.InterstitialCallbackAdapter;
import com.appodeal.ads.adapters.mintegral.MintegralAdUnitParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedAdCallback;
import com.appodeal.ads.unified.UnifiedAdParams;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.mbridge.msdk.newinterstitial.out.MBNewInterstitialHandler;
import com.mbridge.msdk.out.strategy.base.NonBidAdHandler;

public final class MintegralInterstitial extends UnifiedInterstitial {
    public MBNewInterstitialHandler handler;

    @Override
    public final void load(ContextProvider contextProvider, UnifiedAdParams adParams, AdUnitParams params, UnifiedAdCallback adCallback) {
        UnifiedInterstitialParams unifiedAdParams = (UnifiedInterstitialParams) adParams;
        MintegralAdUnitParams adUnitParams = (MintegralAdUnitParams) params;
        UnifiedInterstitialCallback callback = (UnifiedInterstitialCallback) adCallback;
        // Each getClass call throws NullPointerException at once if its argument is null, so
        // nothing is created for a bad call.
        contextProvider.getClass();
        unifiedAdParams.getClass();
        adUnitParams.getClass();
        callback.getClass();
        MBNewInterstitialHandler handler2 = new MBNewInterstitialHandler(contextProvider.getApplicationContext(), adUnitParams.placementId, adUnitParams.unitId);
        handler2.setInterstitialVideoListener(new InterstitialCallbackAdapter(callback, 2));
        // 1 = muted, 2 = sound on
        handler2.playVideoMute(adUnitParams.muted ? 1 : 2);
        handler2.load();
        // The handler is stored only after load has been started, and a second load replaces the
        // earlier handler in this field.
        this.handler = handler2;
    }

    @Override
    public final void onDestroy() {
        this.handler = null;
    }

    @Override
    public final void show(Activity activity, UnifiedFullscreenAdCallback adCallback) {
        UnifiedAdCallback callback = (UnifiedInterstitialCallback) adCallback;
        activity.getClass();
        callback.getClass();
        NonBidAdHandler handler2 = this.handler;
        // A null handler means load never ran or onDestroy cleared it. That case and a handler
        // that is not yet ready both become ErrorDuringShow instead of an SDK call.
        if (handler2 == null || !handler2.isReady()) {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
        } else {
            handler2.show();
        }
    }
}
