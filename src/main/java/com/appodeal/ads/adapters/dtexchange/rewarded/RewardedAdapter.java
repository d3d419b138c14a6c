/*
 * Loads and shows a rewarded video ad. load builds a fullscreen unit controller with a video
 * content controller. It points the controller's events and reward callbacks, and the spot's
 * request callback, at one FullscreenAdListener, then issues the request. show proceeds only once
 * a controller and a ready spot exist, and onDestroy destroys the controller, then the spot, and
 * clears both fields.
 */
package com.appodeal.ads.adapters.dtexchange.rewarded;

import android.app.Activity;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.adapters.dtexchange.DtExchangeAdParams;
import com.appodeal.ads.adapters.dtexchange.unified.FullscreenAdListener;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;

public final class RewardedAdapter extends UnifiedRewarded<DtExchangeAdParams> {

    public InneractiveAdSpot spot;
    public InneractiveFullscreenUnitController fullscreenController;

    @Override
    public final void load(ContextProvider context, UnifiedRewardedParams params, DtExchangeAdParams adParams, UnifiedRewardedCallback callback) {
        // One listener receives request, display and reward events, so load, show and reward
        // outcomes all reach the same callback.
        FullscreenAdListener listener = new FullscreenAdListener(callback);

        InneractiveFullscreenUnitController unitController = new InneractiveFullscreenUnitController();
        unitController.addContentController(new InneractiveFullscreenVideoContentController());
        unitController.setEventsListener(listener);
        unitController.setRewardedListener(listener);
        // Stored before the request is issued, so show and onDestroy can reach the controller as
        // soon as load returns.
        this.fullscreenController = unitController;

        InneractiveAdSpot spot = adParams.getAdSpot();
        spot.setRequestListener(listener);
        spot.addUnitController(fullscreenController);

        spot.requestAd(adParams.getAdRequest());
        this.spot = spot;
    }

    @Override
    public final void onDestroy() {
        InneractiveFullscreenUnitController controller = this.fullscreenController;
        if (controller != null) {
            controller.destroy();
        }
        if (this.spot != null) {
            this.spot.destroy();
        }
        fullscreenController = null;
        spot = null;
    }

    @Override
    public final void show(Activity activity, UnifiedRewardedCallback callback) {
        InneractiveFullscreenUnitController controller = fullscreenController;
        // Calling show before load, after onDestroy, or while the spot is not ready reports an
        // error during show instead of displaying anything.
        if (controller != null && this.spot != null && this.spot.isReady()) {
            controller.show(activity);
        } else {
            callback.onAdShowFailed(ShowError.NetworkShowError.ErrorDuringShow.INSTANCE);
        }
    }
}
