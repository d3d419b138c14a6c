/* Stand-in for the Fyber (DT Exchange) SDK: no ad server here; every ad request ends in no fill. */
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** One ad slot: requests its ad and hands it to the unit controller of the ad's kind. */
public class InneractiveAdSpot
{
    public interface RequestListener
    {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }

    private final List<InneractiveUnitController> unitControllers = new ArrayList<>();
    private RequestListener requestListener;
    private boolean destroyed;

    InneractiveAdSpot()
    {
    }

    public void setRequestListener(RequestListener listener)
    {
        this.requestListener = listener;
    }

    public void addUnitController(InneractiveUnitController controller)
    {
        unitControllers.add(controller);
        if (controller instanceof InneractiveFullscreenUnitController)
        {
            ((InneractiveFullscreenUnitController) controller).adSpot = this;
        }
    }

    /** No ad server here: the answer, on the main thread, is no fill (or invalid input without a spot id). */
    public void requestAd(InneractiveAdRequest request)
    {
        final InneractiveErrorCode error = request == null || request.getSpotId() == null || request.getSpotId().isEmpty()
                ? InneractiveErrorCode.INVALID_INPUT : InneractiveErrorCode.NO_FILL;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (requestListener != null && !destroyed)
            {
                requestListener.onInneractiveFailedAdRequest(this, error);
            }
        });
    }

    /** Nothing is ever received, so the spot is never ready. */
    public boolean isReady()
    {
        return false;
    }

    /** The controller of the received ad's kind; none without an ad. */
    public InneractiveUnitController getSelectedUnitController()
    {
        return null;
    }

    public void destroy()
    {
        destroyed = true;
        requestListener = null;
        unitControllers.clear();
    }
}
