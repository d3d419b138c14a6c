/* Stand-in for the Fyber (DT Exchange) SDK: no ad server here; every ad request ends in no fill. */
package com.fyber.inneractive.sdk.external;

import android.view.ViewGroup;

/** Shows a spot's ad in a view (banner, MREC). */
public class InneractiveAdViewUnitController extends InneractiveUnitController
{
    private InneractiveAdViewEventsListener eventsListener;
    private ViewGroup boundView;

    public void setEventsListener(InneractiveAdViewEventsListener listener)
    {
        this.eventsListener = listener;
    }

    /** The layout the ad is drawn into. */
    public void bindView(ViewGroup view)
    {
        this.boundView = view;
    }

    @Override
    public void destroy()
    {
        super.destroy();
        boundView = null;
    }
}
