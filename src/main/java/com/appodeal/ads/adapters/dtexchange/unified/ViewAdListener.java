/*
 * Base listener for view-based ads that forwards request and view events to a unified view-ad
 * callback. Clicks, display errors, revenue from impression data and failed requests are reported.
 * Collapse, expand, resize, the plain impression and the browser hooks are ignored. Handling of a
 * successful request is left to subclasses such as MrecAdListener, which binds the ad into its own
 * layout.
 */
package com.appodeal.ads.adapters.dtexchange.unified;

import com.appodeal.ads.ShowError;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.fyber.inneractive.sdk.external.ImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListenerWithImpressionData;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.moloco.sdk.internal.publisher.k_2;

public abstract class ViewAdListener implements InneractiveAdSpot.RequestListener, InneractiveAdViewEventsListenerWithImpressionData {

    /**
     * Shared with subclasses; MrecAdListener passes the same object here and also keeps it under
     * its narrower MREC type.
     */
    public final UnifiedViewAdCallback callback;

    public ViewAdListener(UnifiedViewAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        this.callback.onAdClicked();
    }

    @Override
    public final void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {
    }

    /**
     * As in the fullscreen listener, the error's string form is logged and also wrapped in the
     * show failure.
     */
    @Override
    public final void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
        callback.printError(String.valueOf(adDisplayError), null);
        callback.onAdShowFailed(new ShowError.NetworkShowError.ErrorOnCallback(String.valueOf(adDisplayError)));
    }

    @Override
    public final void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {
    }

    /**
     * A plain impression is not reported as shown here; only the overload with impression data
     * produces a callback, for revenue.
     */
    @Override
    public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot, ImpressionData impressionData) {
        callback.onAdRevenueReceived(k_2.finally_(impressionData));
    }

    @Override
    public final void onAdResized(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public final void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public final void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
    }

    @Override
    public final void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode errorCode) {
        // String.valueOf logs a null code as "null" instead of throwing.
        callback.printError(String.valueOf(errorCode), null);

        LoadingError error = null;

        // The mapping matches FullscreenAdListener's. For example, CANCELLED becomes Canceled and
        // SERVER_INVALID_RESPONSE becomes IncorrectCreative, while any non-null code not listed
        // falls to InternalError.
        if (errorCode != null) {
            switch (errorCode) {

                case CONNECTION_ERROR:
                    error = LoadingError.ConnectionError;
                    break;

                case CANCELLED:
                    error = LoadingError.Canceled;
                    break;

                case CONNECTION_TIMEOUT:
                case IN_FLIGHT_TIMEOUT:
                case LOAD_TIMEOUT:
                    error = LoadingError.TimeoutError;
                    break;

                case ERROR_CODE_NATIVE_VIDEO_NOT_SUPPORTED:
                    error = LoadingError.AdTypeNotSupportedInAdapter;
                    break;

                case SERVER_INVALID_RESPONSE:
                    error = LoadingError.IncorrectCreative;
                    break;

                case INVALID_INPUT:
                case SPOT_DISABLED:
                case UNKNOWN_APP_ID:
                    error = LoadingError.IncorrectAdunit;
                    break;

                case NO_FILL:
                    error = LoadingError.NoFill;
                    break;

                default:
                    error = LoadingError.InternalError;
                    break;
            }
        }
        callback.onAdLoadFailed(error);
    }
}
