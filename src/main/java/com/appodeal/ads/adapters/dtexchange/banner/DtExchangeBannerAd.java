/*
 * Loads a DT Exchange banner into a FrameLayout sized for the current screen. load picks the
 * banner size and builds the container. It also builds a DtExchangeBannerListener that serves as
 * both the request listener and the view events listener, and attaches a fresh view unit
 * controller to the ad spot taken from the params. It then requests the ad and keeps the spot.
 * onDestroy destroys the spot's selected unit controller before the spot itself and then clears
 * the field.
 */
package com.appodeal.ads.adapters.dtexchange.banner;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.appodeal.ads.adapters.dtexchange.DtExchangeAdParams;
import com.appodeal.ads.modules.common.internal.context.ContextProvider;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedAdUtils;
import com.appodeal.ads.unified.UnifiedBanner;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import kotlin.Pair;

import util.MathUtils;

public final class DtExchangeBannerAd extends UnifiedBanner<DtExchangeAdParams> {

    public InneractiveAdSpot adSpot;

    @Override
    public void load(@NonNull ContextProvider contextProvider,
                     @NonNull UnifiedBannerParams unifiedAdParams,
                     @NonNull DtExchangeAdParams adParams,
                     @NonNull UnifiedBannerCallback callback) {

        Activity activity = contextProvider.getResumedActivity();
        // A resumed activity is needed to build the view and to read the screen density; without
        // one, the load fails at once with an internal error.
        if (activity == null) {
            callback.onAdLoadFailed(LoadingError.InternalError);
            return;
        }

        // Banner size in dp: leaderboard where requested, standard banner otherwise
        Pair<Number, Number> size = new Pair<>(320, 50);
        if (unifiedAdParams.needLeaderBoard(activity)) {
            size = new Pair<>(728, 90);
        }
        FrameLayout layout = new FrameLayout(activity);
        // Converts dp to pixels: at density 2.0 the standard 320x50 banner becomes 640x100, and
        // the 728x90 leaderboard becomes 1456x180.
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                MathUtils.roundToInt(UnifiedAdUtils.getScreenDensity(activity) * size.getFirst().floatValue()),
                MathUtils.roundToInt(UnifiedAdUtils.getScreenDensity(activity) * size.getSecond().floatValue())));
        DtExchangeBannerListener listener = new DtExchangeBannerListener(callback, layout, size);

        InneractiveAdSpot spot = adParams.getAdSpot();
        spot.setRequestListener(listener);

        InneractiveAdViewUnitController unitController = new InneractiveAdViewUnitController();
        unitController.setEventsListener(listener);
        spot.addUnitController(unitController);

        spot.requestAd(adParams.getAdRequest());
        // The spot is stored only after the request has been issued, which lets onDestroy release
        // it later.
        adSpot = spot;
    }

    @Override
    public void onDestroy() {
        if (adSpot != null) {
            InneractiveUnitController unitController = adSpot.getSelectedUnitController();
            if (unitController != null) {
                unitController.destroy();
            }
        }
        if (adSpot != null) {
            adSpot.destroy();
        }
        adSpot = null;
    }
}
