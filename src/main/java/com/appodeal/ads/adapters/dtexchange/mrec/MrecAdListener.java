/*
 * Completes an MREC load on top of the shared view-ad listener. On a successful request it checks
 * that the spot is ready and that its selected unit controller is a view controller. It then
 * attaches itself as events listener, binds the ad into the supplied layout and reports that
 * layout as loaded. Any other outcome reports no fill.
 */
package com.appodeal.ads.adapters.dtexchange.mrec;

import android.widget.FrameLayout;

import com.appodeal.ads.adapters.dtexchange.unified.ViewAdListener;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

public final class MrecAdListener extends ViewAdListener {

    public final UnifiedMrecCallback callback;
    public final FrameLayout layout;

    public MrecAdListener(UnifiedMrecCallback callback, FrameLayout layout) {
        super(callback);
        this.callback = callback;
        this.layout = layout;
    }

    @Override
    public final void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        // A null spot, a spot that is not ready, or a controller of another type all fall through
        // to the no-fill report below.
        if (inneractiveAdSpot != null && inneractiveAdSpot.isReady()) {
            InneractiveUnitController controller = inneractiveAdSpot.getSelectedUnitController();
            InneractiveAdViewUnitController inneractiveAdViewUnitController = null;
            if (controller instanceof InneractiveAdViewUnitController) {
                inneractiveAdViewUnitController = (InneractiveAdViewUnitController) controller;
            }
            if (inneractiveAdViewUnitController != null) {
                inneractiveAdViewUnitController.setEventsListener(this);
                // Binding happens before onAdLoaded, so the layout handed to the callback already
                // has the controller attached.
                inneractiveAdViewUnitController.bindView(layout);
                callback.onAdLoaded(layout);
                return;
            }
        }
        callback.onAdLoadFailed(LoadingError.NoFill);
    }
}
