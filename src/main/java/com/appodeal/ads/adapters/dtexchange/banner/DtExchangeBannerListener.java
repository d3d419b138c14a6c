/*
 * Handles the result of a DT Exchange banner request by binding the ad into the prepared container
 * and reporting the load to the banner callback. Other events are left to ViewAdListener, which
 * receives the same callback through the constructor.
 */
package com.appodeal.ads.adapters.dtexchange.banner;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.dtexchange.unified.ViewAdListener;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import kotlin.Pair;

public final class DtExchangeBannerListener extends ViewAdListener {

    public final UnifiedBannerCallback callback;

    public final FrameLayout layout;
    /**
     * Banner size in dp; its second value is reported as the banner height when the ad loads.
     */
    public final Pair<Number, Number> size;

    public DtExchangeBannerListener(@NonNull UnifiedBannerCallback callback,
                             @NonNull FrameLayout layout,
                             @NonNull Pair<Number, Number> size) {
        super(callback);
        this.callback = callback;
        this.layout = layout;
        this.size = size;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
        // A null or not-ready spot, or a selected controller that is not a view controller, falls
        // through to a no-fill failure.
        if (adSpot != null && adSpot.isReady()) {
            InneractiveUnitController unitController = adSpot.getSelectedUnitController();
            InneractiveAdViewUnitController controller = null;
            if (unitController instanceof InneractiveAdViewUnitController) {
                controller = (InneractiveAdViewUnitController) unitController;
            }
            if (controller != null) {
                controller.setEventsListener(this);
                // The ad is bound to the container before onAdLoaded, so the view handed over
                // already holds the ad. The height passed is 50 or 90, depending on the chosen
                // size.
                controller.bindView(layout);
                callback.onAdLoaded(layout, size.getSecond().intValue());
                return;
            }
        }
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

}
