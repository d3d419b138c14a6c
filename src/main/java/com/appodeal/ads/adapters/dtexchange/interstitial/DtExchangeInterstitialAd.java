/*
 * Loads and shows a DT Exchange fullscreen ad through the unified interstitial interface. load
 * builds a fullscreen unit controller with a video content controller. It wires one
 * FullscreenAdListener in as that controller's events listener and rewarded listener, and as the
 * spot's request listener. It then attaches the controller to the ad spot from the params and
 * requests the ad. Both the spot and the controller are kept for show and onDestroy.
 */
package com.appodeal.ads.adapters.dtexchange.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.dtexchange.DtExchangeAdParams;
import com.appodeal.ads.adapters.dtexchange.unified.FullscreenAdListener;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

public final class DtExchangeInterstitialAd extends UnifiedInterstitial<DtExchangeAdParams> {

    public InneractiveAdSpot adSpot;
    public InneractiveFullscreenUnitController unitController;

    @Override
    public void load(@NonNull ContextProvider contextProvider, @NonNull UnifiedInterstitialParams unifiedAdParams, @NonNull DtExchangeAdParams adParams, @NonNull UnifiedInterstitialCallback callback) {
        FullscreenAdListener listener = new FullscreenAdListener(callback);

        // The controller is fully configured before it is added to the spot and before the request
        // is made, so every event from this load reaches the listener.
        unitController = new InneractiveFullscreenUnitController();
        unitController.addContentController(new InneractiveFullscreenVideoContentController());
        unitController.setEventsListener(listener);
        unitController.setRewardedListener(listener);

        InneractiveAdSpot spot = adParams.getAdSpot();
        spot.setRequestListener(listener);
        spot.addUnitController(unitController);

        spot.requestAd(adParams.getAdRequest());
        adSpot = spot;
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        InneractiveFullscreenUnitController controller = unitController;
        // Fails when load never ran, after onDestroy, or while the spot reports that it is not
        // ready, for example before the request completes.
        if (controller == null || adSpot == null || !adSpot.isReady()) {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
            return;
        }
        controller.show(activity);
    }

    @Override
    public void onDestroy() {
        // The controller is destroyed before the spot it was added to. Both fields are then
        // cleared, so a later show reports a failure.
        if (unitController != null) {
            unitController.destroy();
        }
        if (adSpot != null) {
            adSpot.destroy();
        }
        unitController = null;
        adSpot = null;
    }
}
