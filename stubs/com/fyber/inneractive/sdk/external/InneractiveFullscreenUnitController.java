/* Stand-in for the Fyber (DT Exchange) SDK: no ad server here; every ad request ends in no fill. */
package com.fyber.inneractive.sdk.external;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Shows a spot's full-screen ad. */
public class InneractiveFullscreenUnitController extends InneractiveUnitController
{
    private final List<InneractiveContentController> contentControllers = new ArrayList<>();
    private InneractiveFullscreenAdEventsListener eventsListener;
    private InneractiveFullScreenAdRewardedListener rewardedListener;
    InneractiveAdSpot adSpot;

    public void addContentController(InneractiveContentController controller)
    {
        contentControllers.add(controller);
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener)
    {
        this.eventsListener = listener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener listener)
    {
        this.rewardedListener = listener;
    }

    /** No ad is ever held here, so the display fails. */
    public void show(Activity activity)
    {
        if (eventsListener != null)
        {
            eventsListener.onAdEnteredErrorState(adSpot, AdDisplayError.UNSPECIFIED);
        }
    }
}
