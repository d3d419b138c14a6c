/*
 * Translates fullscreen ad events into the unified fullscreen callback. Request success and
 * failure become load results, and a plain impression becomes shown. An impression with data
 * becomes a revenue report, the reward becomes finished and dismissal becomes closed. Display
 * errors become show failures. One instance serves as request, events and reward listener for a
 * single ad, and the two browser and external-app hooks do nothing.
 */
package com.appodeal.ads.adapters.dtexchange.unified;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.moloco.sdk.internal.publisher.k_2;

public final class FullscreenAdListener implements InneractiveAdSpot.RequestListener,
    InneractiveFullScreenAdRewardedListener,
    InneractiveFullscreenAdEventsListenerWithImpressionData {

    /**
     * Every forwarded event goes to this callback; the class keeps no other state.
     */
    public final UnifiedFullscreenAdCallback fullscreenCallback;
    public FullscreenAdListener(UnifiedFullscreenAdCallback fullscreenCallback) {
        this.fullscreenCallback = fullscreenCallback;
    }

    @Override
    public final void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        fullscreenCallback.onAdClicked();
    }

    @Override
    public final void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
        fullscreenCallback.onAdClosed();
    }

    /**
     * The display error's string form is both logged and carried in the show failure, so a null
     * error appears as the text "null".
     */
    @Override
    public final void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
        fullscreenCallback.printError(String.valueOf(adDisplayError), null);
        fullscreenCallback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(String.valueOf(adDisplayError)));
    }

    /**
     * Only this overload calls onAdShown; the overload with impression data reports revenue alone.
     */
    @Override
    public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
        fullscreenCallback.onAdShown();
    }

    @Override
    public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot, ImpressionData impressionData) {
        fullscreenCallback.onAdRevenueReceived(k_2.finally_(impressionData));
    }

    /**
     * The reward event is reported as onAdFinished, and no other method here signals completion.
     */
    @Override
    public final void onAdRewarded(InneractiveAdSpot inneractiveAdSpot) {
        fullscreenCallback.onAdFinished();
    }

    @Override
    public final void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

    }

    @Override
    public final void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

    }

    @Override
    public final void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode errorCode) {
        // The error name and the code itself are logged; a null code logs a null name instead of
        // calling name().
        fullscreenCallback.printError(errorCode != null ? errorCode.name() : null, errorCode);

        // Codes map to loading errors by kind. LOAD_TIMEOUT, CONNECTION_TIMEOUT and
        // IN_FLIGHT_TIMEOUT all become TimeoutError, and INVALID_INPUT, UNKNOWN_APP_ID and
        // SPOT_DISABLED become IncorrectAdunit. A null code or any code not listed yields
        // InternalError, so every path assigns an error before onAdLoadFailed.
        LoadingError error;
        if (errorCode == null) {
            error = LoadingError.InternalError;
        } else {
            switch (errorCode) {
                case NO_FILL:
                    error = LoadingError.NoFill;
                    break;
                case CONNECTION_TIMEOUT:
                case IN_FLIGHT_TIMEOUT:
                case LOAD_TIMEOUT:
                    error = LoadingError.TimeoutError;
                    break;
                case CONNECTION_ERROR:
                    error = LoadingError.ConnectionError;
                    break;
                case ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED:
                    error = LoadingError.AdTypeNotSupportedInAdapter;
                    break;
                case SERVER_INVALID_RESPONSE:
                    error = LoadingError.IncorrectCreative;
                    break;
                case INVALID_INPUT:
                case UNKNOWN_APP_ID:
                case SPOT_DISABLED:
                    error = LoadingError.IncorrectAdunit;
                    break;
                case CANCELLED:
                    error = LoadingError.Canceled;
                    break;
                default:
                    error = LoadingError.InternalError;
                    break;
            }
        }
        fullscreenCallback.onAdLoadFailed(error);
    }

    /**
     * Loaded is reported without checking readiness; RewardedAdapter.show checks isReady before
     * displaying.
     */
    @Override
    public final void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        fullscreenCallback.onAdLoaded();
    }
}
