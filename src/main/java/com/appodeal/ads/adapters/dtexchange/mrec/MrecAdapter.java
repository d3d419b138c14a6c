/*
 * Loads an MREC ad into a fixed-size container. load needs a resumed activity to build the layout.
 * It wires one MrecAdListener as both request and events listener on the spot from the ad params,
 * adds a fresh view unit controller and starts the request. The spot is kept in a field so
 * onDestroy can destroy its selected controller and then the spot itself.
 */
package com.appodeal.ads.adapters.dtexchange.mrec;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appodeal.ads.adapters.dtexchange.DtExchangeAdParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import util.MathUtils;

public final class MrecAdapter extends UnifiedMrec<DtExchangeAdParams> {

    /**
     * Assigned only after requestAd is issued; it is null before load and after onDestroy.
     */
    public InneractiveAdSpot spot;

    @Override
    public final void load(ContextProvider context, UnifiedMrecParams params, DtExchangeAdParams adParams, UnifiedMrecCallback callback) {
        Activity activity = context.getResumedActivity();
        // Without a resumed activity no layout can be created, so the load fails at once with an
        // internal error and nothing is requested.
        if (activity != null) {
            // At a screen density of 1.5, for example, the container is 450 by 375 pixels.
            FrameLayout layout = new FrameLayout(activity);
            // 300x250 dp MREC size converted to pixels
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    MathUtils.roundToInt(UnifiedAdUtils.getScreenDensity(activity) * 300),
                    MathUtils.roundToInt(UnifiedAdUtils.getScreenDensity(activity) * 250)
            ));

            MrecAdListener listener = new MrecAdListener(callback, layout);

            InneractiveAdSpot spot = adParams.getAdSpot();
            spot.setRequestListener(listener);

            InneractiveAdViewUnitController unitController = new InneractiveAdViewUnitController();
            unitController.setEventsListener(listener);
            spot.addUnitController(unitController);

            spot.requestAd(adParams.getAdRequest());
            this.spot = spot;
        } else {
            callback.onAdLoadFailed(LoadingError.InternalError);
        }
    }

    @Override
    public final void onDestroy() {
        InneractiveAdSpot spot = this.spot;
        if (spot != null) {
            // The selected controller is destroyed before the spot, and the field is then cleared,
            // so a second onDestroy call skips both branches.
            InneractiveUnitController unitController = spot.getSelectedUnitController();
            if (unitController != null) {
                unitController.destroy();
            }
        }
        if (this.spot != null) {
            this.spot.destroy();
        }
        this.spot = null;
    }
}
